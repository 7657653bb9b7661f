/*
 * Sends a text heartbeat every heartbeatIntervalSeconds while the manager is connected and has a
 * socket, reposting itself on the main-looper handler after each send. Once either condition fails
 * it stops without reposting.
 */
package com.im.happyandroid.library.ws

import android.util.Log

class HeartbeatRunnable(private val manager: AdvancedWebSocketManager) : Runnable {
    override fun run() {
        if (manager.connected && manager.webSocket != null) {
            try {
                manager.webSocket?.send("happy_android_heartbeat")
                Log.d("AdvancedWebSocket", "Heartbeat sent: happy_android_heartbeat")
                manager.handler.postDelayed(this, manager.heartbeatIntervalSeconds * 1000)
            } catch (e: Exception) {
                // The socket is then closed with code 1000, leaving reconnecting to the listener's
                // close path.
                Log.e("AdvancedWebSocket", "Failed to send heartbeat", e)
                // 触发重连
                manager.webSocket?.close(1000, "Heartbeat failed")
            }
        }
    }
}
