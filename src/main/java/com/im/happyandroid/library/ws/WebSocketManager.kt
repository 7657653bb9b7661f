/*
 * Keeps one optional AdvancedWebSocketManager and tears it down on close. Closing marks the
 * manager as manually stopped and resets its connection state. It then removes the heartbeat
 * callback, closes the socket, unregisters the network callback, releases the OkHttp client, and
 * finally drops the instance. When no instance is held, close does nothing.
 */
package com.im.happyandroid.library.ws

import android.util.Log
import com.im.happyandroid.library.util.TAG

object WebSocketManager {

    var instance: AdvancedWebSocketManager? = null

    /**
     * 完全关闭并释放所有资源
     */
    fun close() {
        instance?.apply {
            manuallyStopped = true
            connected = false
            connecting = false
            reconnectAttempts = 0
            
            // 移除心跳任务
            heartbeatRunnable?.let { handler.removeCallbacks(it) }
            
            // 关闭 WebSocket
            webSocket?.close(1000, "Normal closure")
            webSocket = null
            
            // 清理网络监听
            val connectivityManager = context.getSystemService(
                android.content.Context.CONNECTIVITY_SERVICE
            ) as android.net.ConnectivityManager
            // unregisterNetworkCallback throws if the callback is not registered, so a failure is
            // logged and teardown continues.
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } catch (e: Exception) {
                Log.w(TAG, "Failed to unregister network callback", e)
            }
            
            // 关闭 OkHttpClient 释放资源
            client?.apply {
                // Cancels queued and running calls, then closes pooled idle connections, so the
                // client holds no open sockets.
                dispatcher.cancelAll()
                connectionPool.evictAll()
                cache?.close()
            }
            client = null
            
            // 清理实例引用
            instance = null
            
            Log.d("WebSocketManager", "WebSocket已释放")
        }
    }

}
