/*
 * Turns a click into one action chosen by kind: 0 and 1 open a HeightWindow with a start-time or
 * end-time callback, and any other kind saves. Saving sends the text of both time views to the
 * activity's model, and ActiveManagerCallback reports back, with kind 2 toasting success and kind
 * 3 toasting the returned message.
 */
package app.ui.listener

import android.view.View
import com.im.happyandroid.ui.user.ActiveManagerActivity
import com.im.happyandroid.ui.user.OnlineTimeEndCallback
import com.im.happyandroid.ui.user.OnlineTimeStartCallback
import com.im.happyandroid.ui.user.popwindow.HeightWindow

/**
 * 活动管理点击监听器
 * 用于处理各种按钮点击事件
 */
class ActiveManagerClickListener(
    val activity: ActiveManagerActivity,  // 活动管理界面引用
    val kind: Int                        // 点击类型标识
) : View.OnClickListener {

    /**
     * 处理点击事件
     * @param view 被点击的视图
     */
    override fun onClick(view: View) {
        when (kind) {
            SELECT_START_DATE -> {  // 开始时间选择
                HeightWindow(activity, 4, "1", OnlineTimeStartCallback(activity)).showWithAnimation()
            }
            SELECT_END_DATE -> {  // 结束时间选择
                HeightWindow(activity, 5, "1", OnlineTimeEndCallback(activity)).showWithAnimation()
            }
            else -> {  // 保存按钮点击
                activity.activeManagerModel.run {
                    // Both times are the views' current text, sent without any check, so an empty
                    // view goes out as an empty string.
                    val onlineTime = activity.activeManagerBinding.onlineStartView.text.toString()  // 开始时间
                    val outlineTime = activity.activeManagerBinding.onlineEndView.text.toString()  // 结束时间

                    // 设置在线时间
                    setOnlineTime(
                        activity,
                        onlineTime,
                        outlineTime,
                        ActiveManagerCallback(activity, 2),  // 成功回调
                        ActiveManagerCallback(activity, 3)  // 错误回调
                    )
                }
            }
        }
    }

    /**
     * Any kind other than these two values falls through to the save branch.
     */
    companion object {
        const val SELECT_START_DATE = 0  // 开始时间选择
        const val SELECT_END_DATE = 1  // 结束时间选择
    }
}
