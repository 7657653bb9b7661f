package app.privacy

import android.os.Handler
import android.os.Looper
import android.view.View
import app.im.click.DispatchRunnable
import com.im.happyandroid.privacy.PrivacyDialogFragment
import com.im.happyandroid.utils.MMKVUtils

/**
 * 隐私协议弹窗按钮点击事件监听器
 */
class PrivacyDialogClickListener(
    val fragment: PrivacyDialogFragment,
    val mode: Int
):View.OnClickListener {

    override fun onClick(v: View?) {
        // Mode 0 is the decline button and any other value accepts. The activity is only finished
        // if the dialog still has a listener.
        when(mode){
            0->{
                // 拒绝 → 退出 App
                fragment.dismiss()
                fragment.listener?.activity?.finish()
            }
            else->{
                // 接受隐私政策
                fragment.dismiss()
                // With no listener, no dispatch is scheduled and the agreement flag is not saved.
                // Otherwise the dispatch runs one second later on the main thread.
                fragment.listener?.let { listener ->
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(listener.activity, 2), 1000)
                    // 更新标志表示用户确认了隐私协议
                    MMKVUtils.saveValue("privacy_guide_agree",true)
                }
            }
        }
    }

}
