/*
 * Receives OkHttp WebSocket events for one connect attempt and updates the manager's shared state.
 * onOpen stores the socket, marks it connected, clears connecting, resets the attempt counter and
 * starts the heartbeat after one interval. onClosing, onClosed and onFailure clear both flags and
 * cancel the heartbeat. onClosed and onFailure also schedule a reconnect unless manuallyStopped is
 * set.
 */
package com.im.happyandroid.library.ws

import android.util.Log
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class WebSocketEventListener(private val manager: AdvancedWebSocketManager) : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) {
        Log.d("AdvancedWebSocket", "WebSocket connected successfully")
        manager.webSocket = webSocket
        manager.connected = true
        manager.connecting = false
        // Resetting here makes the next reconnect wait 5000 ms again.
        manager.reconnectAttempts = 0

        // 开始发送心跳
        manager.handler.postDelayed(manager.heartbeatRunnable!!, manager.heartbeatIntervalSeconds * 1000)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Log.d("AdvancedWebSocket", "Received message: $text")
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        Log.d("AdvancedWebSocket", "Received bytes: ${bytes.hex()}")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.e("AdvancedWebSocket", "WebSocket error: ${t.message}", t)

        manager.connected = false
        manager.connecting = false

        // heartbeatRunnable is assigned by connect before the socket is created, and the non-null
        // assertions here depend on that.
        manager.handler.removeCallbacks(manager.heartbeatRunnable!!)

        // 非手动停止时尝试重连
        if (!manager.manuallyStopped) {
            AdvancedWebSocketManager.scheduleReconnect(manager)
        }
    }

    /**
     * Nothing is scheduled here; reconnecting waits for onClosed or onFailure.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Log.d("AdvancedWebSocket", "Closing: $code $reason")
        manager.connected = false
        manager.connecting = false
        manager.handler.removeCallbacks(manager.heartbeatRunnable!!)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Log.d("AdvancedWebSocket", "Closed: $code $reason")
        manager.connected = false
        manager.connecting = false
        manager.handler.removeCallbacks(manager.heartbeatRunnable!!)

        // 非手动停止时尝试重连
        if (!manager.manuallyStopped) {
            AdvancedWebSocketManager.scheduleReconnect(manager)
        }
    }
}
