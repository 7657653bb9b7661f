package app.callback

import android.util.Log
import com.im.happyandroid.library.ws.AdvancedWebSocketManager
import com.im.happyandroid.library.ws.WebSocketManager
import com.im.happyandroid.ui.MainActivity
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.version.UpdateInfo

/**
 * 连接心跳 WebSocket，处理版本更新信息
 */
class MainActivityCallback(
    val activity: MainActivity,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        when(mode){
            0->{
                // In mode 0 the argument must be a Boolean, and null or any other type throws
                // here. False does nothing.
                if (v as Boolean) {
                    // 创建并连接WebSocket
                    activity.let {
                        // A missing stored URL throws, and an empty one skips connecting.
                        val wsUrl = SharepreferencesUtils.getString("HEART_BEAT_WS")!!
                        if (wsUrl.isNotEmpty()) {
                            if (WebSocketManager.instance != null) {
                                Log.d(
                                    "WebSocketManager",
                                    "WebSocket已存在，先释放"
                                )
                                // An existing instance is closed before the new manager replaces
                                // it in the shared slot.
                                WebSocketManager.close()
                            }
                            val manager = AdvancedWebSocketManager(it, wsUrl)
                            WebSocketManager.instance = manager
                            // Flags are reset before connect() so the new manager starts as a
                            // non-manual connection with zero reconnect attempts.
                            manager.manuallyStopped = false
                            manager.reconnectAttempts = 0
                            manager.connecting = false
                            manager.connect()
                            Log.d(
                                "WebSocketManager",
                                "WebSocket连接成功: $wsUrl"
                            )
                        }
                    }
                }
            }
            else->{
                // Other modes expect an UpdateInfo or null. Null shows no dialog, and nothing
                // shows if appUpdateUtil is null.
                val info = v as UpdateInfo?
                info.let {
                    if (it != null) {
                        activity.appUpdateUtil?.showUpdateDialog(it)
                    }
                }
            }
        }

    }
}
