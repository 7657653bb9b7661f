/*
 * Handles two-argument callbacks for several screens, with handlerType choosing the branch and the
 * casts applied to owner, p1 and p2. The branches cover payment-method selection in
 * DiamondRechargeDialog, deleting an activity, the certification result, forwarding to
 * GiftChatCallback, and unblocking from the black list. Any type other than 0 to 3 reaches the
 * unblocking branch. Every path returns Unit.
 */
package app.callbacks

import com.im.happyandroid.bean.SocialUserItem
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.im.BlackListActivity
import com.im.happyandroid.pay.DiamondRechargeDialog
import com.im.happyandroid.pay.RechargePaymentsBeanItem
import com.im.happyandroid.ui.user.ActiveManagerActivity
import com.im.happyandroid.ui.user.CertificationActivity
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.utils.ToastUtil

import app.ui.listener.ActiveManagerCallback
import app.im.callbacks.BlackListAction
import app.chat.GiftChatCallback

import om.im.happayandroid.R

class MultiActionCallback(val owner: Any?, val handlerType: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val target = owner
        when (handlerType) {
            0 -> {
                // p1 is the clicked position and p2 is its payment item. The adapter highlight and
                // selectedPayId are updated together, so the pay click uses the method that is
                // shown. A null item type is stored as an empty string.
                val position = p1 as Int
        val item = p2 as RechargePaymentsBeanItem

        (target as DiamondRechargeDialog).let { dialog ->
            // 更新适配器状态
            dialog.paymentAdapter?.let { adapter ->
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }

            // 保存选中的支付方式
            dialog.selectedPayId = item.type ?: ""
        }
            }
            1 -> {
                val activityId = p1 as Int
        val position = p2 as Int
        val activity = target as ActiveManagerActivity
        // Without an adapter the branch returns early and no delete is requested.
        val adapter = activity.performanceAdapter ?: return Unit
        // The row is removed locally before deleteActive is called, so the list changes without
        // waiting for the reply.
        adapter.removeAt(position)
        val backMsg = ResultDispatcher1(activity, adapter, 1)
        val callback = ActiveManagerCallback(activity, 1)
        activity.activeManagerModel.deleteActive(activity, activityId, backMsg, callback)
            }
            2 -> {
                val status = p1 as Int
        val msg = p2 as String
        val activity = target as CertificationActivity
        activity.dismissLoadingWidget()
        // status 0 is the only success case. It sets the stored user's verify identity to 1, saves
        // the user and closes the screen. Any other status shows msg instead.
        if (status == 0) {
            ToastUtil.showTextToastOnUi(activity, activity.getString(R.string.certification_success))
            val userInfo = SharepreferencesUtils.getUserInfo()
            // A missing verify object is replaced with a new UserInfo.Verify, so setIdentify has
            // an object to write to.
            val identify = userInfo.verify ?: UserInfo.Verify()
            identify.setIdentify(1)
            userInfo.verify = identify
            // 保存用户信息
            SharepreferencesUtils.saveUserInfo(userInfo)
            activity.finish()
        } else {
            ToastUtil.showTextToastOnUi(activity, msg)
        }
            }
            3 -> {
                val list = p1 as List<*>
        val index = p2 as Int
            (target as GiftChatCallback).invoke(list, index)
            }
            else -> {
                val i = p1 as Int
        val blackItem = p2 as SocialUserItem
        val activity = target as BlackListActivity
        // The ids are compared as strings. If the item is the current chat user, only the block
        // checkbox is cleared and no unblock request is sent.
        if (blackItem.userId.toString() == activity.chatObjId) {
            // 如果是当前会话用户，取消checkbox的选中状态
            activity.binding.blockCheckBox.isChecked = false
        } else {
            activity.socialModel.unblockUser(activity, blackItem.userId.toString(), BlackListAction(activity, 4))
        }
            }
        }
        return Unit
    }
}
