/*
 * When an internet-capable network becomes available, asks the manager to schedule a reconnect. It
 * does so only if the manager is not connected, not manually stopped and not already connecting.
 */
package com.im.happyandroid.library.ws

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

class ReconnectNetworkCallback(private val manager: AdvancedWebSocketManager) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        if (!manager.connected && !manager.manuallyStopped && !manager.connecting) {
            if (manager.reconnectAttempts < Int.MAX_VALUE) {
                Log.d("AdvancedWebSocket", "Network available, attempting to reconnect...")
                // 触发重连逻辑
                AdvancedWebSocketManager.scheduleReconnect(manager)
            }
        }
    }
}
