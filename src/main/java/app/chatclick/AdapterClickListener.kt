/*
 * Handles taps on rows of two kinds of list: kind 0 plays or stops a chat voice message, and any
 * other kind selects a recharge product. Which branch runs decides how adapter, target and payload
 * are cast, so a wrong pairing throws ClassCastException. For voice, the adapter keeps two row
 * indexes: playingPosition is the row now playing, or -1 for none, and selectedPosition is the row
 * to redraw. Each click updates these indexes, then asks the adapter to redraw only the affected
 * rows.
 */
package app.chatclick

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.RechargeProduct
import com.im.happyandroid.im.adapter.NewChatAdapter
import com.im.happyandroid.pay.DiamondRechargeDialog
import com.im.happyandroid.utils.audio.AudioPlayerManager
import java.io.IOException

/**
 * With kind 0, adapter must be a NewChatAdapter, target a BaseActivity and payload the audio
 * string; with any other kind, they must be a DiamondRechargeDialog.ProductAdapter, that dialog
 * and a RechargeProduct. position is the row that was clicked.
 */
class AdapterClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val target: Any,
    val payload: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val chatAdapter = adapter as NewChatAdapter
                val context = target as BaseActivity
                val audioUrl = payload as String
                // 再次点击正在播放的语音则停止，否则切换到这条语音
                if (chatAdapter.playingPosition == position) {
                    AudioPlayerManager.stop()
                    // In the stop path, selectedPosition becomes this same row and playingPosition
                    // goes to -1, so only this row is redrawn.
                    chatAdapter.selectedPosition = chatAdapter.playingPosition
                    chatAdapter.playingPosition = -1
                    chatAdapter.notifyItemChanged(position)
                } else {
                    AudioPlayerManager.stop()
                    // The row that was playing is remembered so it can be redrawn. For example, if
                    // row 3 is playing and row 5 is tapped, selectedPosition becomes 3,
                    // playingPosition becomes 5, and rows 3 and 5 are refreshed.
                    chatAdapter.selectedPosition = chatAdapter.playingPosition
                    chatAdapter.playingPosition = position
                    // If initialization fails, nothing plays, but playingPosition has already
                    // moved and both rows are still refreshed below.
                    if (AudioPlayerManager.ensureInitialized()) {
                        // A string starting with "http" plays by URL. Otherwise the string is
                        // parsed as a Uri and set on the player directly.
                        if (audioUrl.startsWith("http")) {
                            AudioPlayerManager.playUrl(audioUrl)
                        } else if (AudioPlayerManager.ensureInitialized()) {
                            // 本地文件：先重置播放器，重置失败则重新创建
                            try {
                                val player = AudioPlayerManager.player
                                if (player != null) {
                                    try {
                                        player.reset()
                                    } catch (resetError: Exception) {
                                        resetError.message
                                        // When reset throws, the player reference is cleared and
                                        // ensureInitialized runs again.
                                        AudioPlayerManager.player = null
                                        AudioPlayerManager.ensureInitialized()
                                    }
                                }
                                // The field is read again because the reset-failure path may have
                                // replaced the player.
                                val afterReset = AudioPlayerManager.player
                                if (afterReset != null) {
                                    // The data source is set and prepare is called before start,
                                    // all on the clicking thread.
                                    afterReset.setDataSource(context, Uri.parse(audioUrl))
                                    afterReset.prepare()
                                    AudioPlayerManager.start()
                                }
                            } catch (error: IOException) {
                                error.message
                                AudioPlayerManager.listener?.onError("播放本地文件失败: ${error.message}")
                            } catch (error: Exception) {
                                error.message
                                AudioPlayerManager.listener?.onError("播放本地文件异常: ${error.message}")
                            }
                        }
                    }
                    // A value of -1 means no row was playing before, so there is no old row to
                    // redraw.
                    if (chatAdapter.selectedPosition != -1) {
                        chatAdapter.notifyItemChanged(chatAdapter.selectedPosition)
                    }
                    chatAdapter.notifyItemChanged(position)
                }
            }
            else -> {
                val productAdapter = adapter as DiamondRechargeDialog.ProductAdapter
                val dialog = target as DiamondRechargeDialog
                val product = payload as RechargeProduct
                // The whole list is redrawn, because the previously selected row is not tracked
                // here and must lose its highlight.
                productAdapter.selectedPosition = position
                dialog.selectedProduct = product
                productAdapter.notifyDataSetChanged()
            }
        }
    }
}
