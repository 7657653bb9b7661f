/*
 * Keeps one OkHttp WebSocket to wsUrl alive. connect opens the socket with a
 * WebSocketEventListener, which sets the shared fields and starts or stops HeartbeatRunnable on
 * the main-looper handler. On close or failure the listener calls scheduleReconnect, which posts
 * connect after a delay that grows with the attempt count. ReconnectNetworkCallback does the same
 * when an internet-capable network appears. connect refuses to start while connecting is set or
 * manuallyStopped is true.
 */
package com.im.happyandroid.library.ws

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

class AdvancedWebSocketManager(
    val context: Context,
    private val wsUrl: String
) {
    /**
     * Configured with OkHttp ping frames every heartbeatIntervalSeconds, in addition to the text
     * heartbeat.
     */
    var client: OkHttpClient?
    var webSocket: WebSocket? = null
    val handler = Handler(Looper.getMainLooper())

    /**
     * Used as the OkHttp ping interval in seconds and, times 1000, as the text heartbeat delay in
     * milliseconds.
     */
    val heartbeatIntervalSeconds: Long = 5
    var connected = false

    // 重连参数
    @Volatile var reconnectAttempts = 0

    /**
     * When true, connect returns at once and the listener schedules no reconnect after close or
     * failure.
     */
    var manuallyStopped = false

    // 心跳任务保存为成员变量，方便移除
    var heartbeatRunnable: HeartbeatRunnable? = null
    @Volatile var connecting = false
    val networkCallback = ReconnectNetworkCallback(this)


    /**
     * The network callback is registered at construction, so a network-available event can
     * schedule a connect even before connect is first called.
     */
    init {
        client = OkHttpClient.Builder()
            .pingInterval(heartbeatIntervalSeconds, TimeUnit.SECONDS)
            .build()

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder()
            .addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        cm.registerNetworkCallback(request, networkCallback)
    }

    fun connect() {
        // The check and set happen under the manager's lock, so two callers cannot both start a
        // socket. Only the listener clears connecting again.
        synchronized(this) {
            if (manuallyStopped || connecting) return
            connecting = true
        }

        val request = Request.Builder()
            .url(wsUrl)
            .build()

        // 初始化心跳任务
        heartbeatRunnable = HeartbeatRunnable(this)

        // The returned socket is not kept here; onOpen stores it in webSocket.
        val listener = WebSocketEventListener(this)
        client?.newWebSocket(request, listener)
    }

    companion object {
        /**
         * Increments reconnectAttempts under the lock and picks the delay from the new value.
         * Attempts 1 to 4 wait 5000 ms, 5 to 9 wait 10000 ms, and 10 onward wait 25000 ms. Nothing
         * is scheduled while connecting is set.
         */
        fun scheduleReconnect(manager: AdvancedWebSocketManager) {
            val attempts = synchronized(manager) {
                if (manager.reconnectAttempts >= Int.MAX_VALUE || manager.connecting) {
                    Log.w("AdvancedWebSocket", "Max reconnection attempts reached or already reconnecting")
                    return
                }
                ++manager.reconnectAttempts
            }

            // 重连延迟策略：前4次5秒，第5-9次10秒，之后都是25秒
            val delayMs = when {
                attempts < 5 -> 5000L // 前4次，5秒间隔
                attempts < 10 -> 5000L * 2  // 5-9次，10秒间隔
                else -> 5000L * 5  // 后续都是25秒间隔
            }

            Log.d("AdvancedWebSocket", "Attempting to reconnect (${manager.reconnectAttempts}/${Int.MAX_VALUE}) in ${delayMs}ms...")

            // The delayed connect runs on the main looper. onOpen resets reconnectAttempts to 0,
            // so delays start over after a successful connection.
            manager.handler.postDelayed({ manager.connect() }, delayMs)
        }
    }
}
