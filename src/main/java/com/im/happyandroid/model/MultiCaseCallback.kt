/*
 * Acts as a single function object that serves five callers, where variant decides how input is
 * cast and what happens to select and value. Variants 0 and 1 hide the loading view on an
 * ActiveManagerActivity and pass an Int position or a String url on to a callback. Variant 2 hides
 * loading, toasts the result of binding a mobile number and calls back true on success. Variant 3
 * opens a LoginModel's agreement or privacy page, and any other value copies online flags into a
 * MessageTabModel's conversations. In each case select, value and input must have the types that
 * branch casts them to.
 */
package com.im.happyandroid.model

import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.OnlineItem
import com.im.happyandroid.im.bean.ChatConversation
import com.im.happyandroid.ui.login.LoginActivity
import com.im.happyandroid.ui.user.ActiveManagerActivity
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.R

/**
 * Shared callback whose behaviour is chosen by [variant].
 */
class MultiCaseCallback(
    private val select: Any?,
    private val value: Any?,
    private val variant: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // The negated tests nest so that variant 0 runs in the outermost else, 1 in the next, then
        // 2 and 3; any other value, e.g. 4, reaches the innermost branch.
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    if (variant != 3) {
                        val subscribersOnlineStatus = input as List<*>
                        val userIDArray = select as ArrayList<*>
                        val messageTabModel = value as MessageTabModel
                        // userIDArray leaves out blank ids, so each id's own conversation index
                        // picks both the conversation and the adapter row.
                        for (i in userIDArray.indices) {
                            val index = messageTabModel.conversations.indexOfFirst { it.userID == userIDArray[i] }
                            // Every status entry is checked against the id, so if one user has two
                            // entries both are applied and the later one wins.
                            for (j in subscribersOnlineStatus.indices) {
                                if (userIDArray[i] == (subscribersOnlineStatus[j] as OnlineItem).userId) {
                                    val conversation =
                                        messageTabModel.conversations[index]
                                    val online = (subscribersOnlineStatus[j] as OnlineItem).online
                                    (conversation as ChatConversation).online =
                                        online
                                    // Only the changed row is redrawn, not the whole list.
                                    messageTabModel.chatListAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                        return
                    } else {
                        val index = input as Int
                        val loginModel = select as LoginModel
                        val activity = value as LoginActivity
                        // Index 0 opens the user agreement; any other index, e.g. 1, opens the
                        // privacy policy.
                        if (index == 0)
                            LoginModel.openUserAgreement(activity, loginModel.protocolUrl)
                        else
                            LoginModel.openPrivacyPolicy(activity, loginModel.privacyUrl)
                    }
                } else {
                    val state = input as Boolean
                    val activity = select as BaseActivity
                    val callback = value as (Boolean) -> Unit
                    // Loading is hidden before either outcome is reported.
                    activity.hideLoading()
                    if (state) {
                        // The callback hears only of success; a failure just shows a toast.
                        callback.invoke(true)
                        ToastUtil.showResToastOnUi(
                            activity,
                            R.string.toast_bind_mobile_success
                        )
                    } else
                        ToastUtil.showResToastOnUi(
                            activity,
                            R.string.toast_bind_mobile_fail
                        )
                }
            } else {
                val url = input as String
                val activity = select as ActiveManagerActivity
                val onFailed = value as (String) -> Unit
                activity.hideLoading()
                onFailed.invoke(url)
            }
        } else {
            val position = input as Int
            val activity = select as ActiveManagerActivity
            val onSucceed = value as (Int) -> Unit
            activity.hideLoading()
            onSucceed.invoke(position)
        }
    }
}
