/*
 * Feeds one untyped callback result into BlackListActivity, with caseIndex deciding how the
 * argument is cast and used. The block switch, the adapter and the blacklist reload all live on
 * the activity, so this object only reads and drives that shared state. Relation changes are also
 * broadcast on the default EventBus so that other screens can refresh.
 */
package app.im.callbacks

import com.im.happyandroid.bean.SocialUserItem
import com.im.happyandroid.bean.event.RefreshRelationEvent
import com.im.happyandroid.im.BlackListActivity
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

// Callbacks of BlackListActivity, selected by caseIndex.
class BlackListAction(
    val activity: BlackListActivity,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // A null user or a null isBlocked flag compares unequal to true, so the switch is
                // left unchecked instead of failing.
                val user = p1 as SocialUserItem?
                activity.binding.switchBlock.isChecked = user?.isBlocked == true
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<SocialUserItem>
                // The loading indicator is dismissed before the adapter update. The adapter may be
                // null, in which case the list is dropped, but the indicator still closes.
                LoadingUtils.dismissLoading(activity)
                activity.adapter?.setList(list)
            }
            2 -> {
                // The cast only checks the type and throws ClassCastException on anything else.
                // The value is ignored, so a false result still posts the event and reloads the
                // list.
                p1 as Boolean
                EventBus.getDefault().post(RefreshRelationEvent())
                activity.loadBlackList()
            }
            3 -> {
                p1 as Boolean
                EventBus.getDefault().post(RefreshRelationEvent())
                activity.loadBlackList()
            }
            else -> {
                val success = p1 as Boolean
                // The list is reloaded and the event is posted only on success. A failure just
                // shows the "removal failed" toast and leaves the list unchanged.
                if (success) {
                    ToastUtil.showTextToastOnUi(activity, "移除成功")
                    activity.loadBlackList()
                    EventBus.getDefault().post(RefreshRelationEvent())
                } else {
                    ToastUtil.showTextToastOnUi(activity, "移除失败")
                }
            }
        }
        // Function1 must return a value, so every branch ends with Unit.
        return Unit
    }
}
