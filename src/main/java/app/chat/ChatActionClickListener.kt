/*
 * Routes one click on the chat screen to an action chosen by the phase given at construction, so
 * one class serves several buttons. Each branch reads what it needs from the shared NewChatModel.
 * Phase 0 closes the emoji panel, 1 sends an invite card message, and 2 asks for album permission.
 * Phases 3 and 4 start a video or audio call, 5 opens the gift wall, and any other value opens the
 * gift send guide. The invite and both calls run only when model.checkNotBlocked() returns true;
 * otherwise the click does nothing.
 */
package app.chat

import android.view.View
import app.ui.gift.ActionCallback
import com.google.gson.Gson
import com.im.happyandroid.bean.IMMessage
import com.im.happyandroid.bean.TIMCustomMsgBean
import com.im.happyandroid.http.TIMInterface
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.im.model.NewChatModel
import com.im.happyandroid.im.model.VideoViewPermissionCallback
import com.im.happyandroid.model.ChatActionCallback
import com.im.happyandroid.permission.PermissionUtil
import com.im.happyandroid.ui.gift.GiftSendGuideDialogFragment
import com.im.happyandroid.ui.gift.GiftWallDialogFragment
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.imsdk.v2.V2TIMManager

class ChatActionClickListener(
    val model: NewChatModel,
    val phase: Int
) : View.OnClickListener {

    override fun onClick(p1: View?) {
        when (phase) {
            0 -> {
                model.hideEmojiPanel()
            }

            1 -> {
                // The card text depends on messageCount. Exactly 1 picks the first text, and any
                // other count, including 0, picks the second.
                val message = if (model.messageCount == 1) "小哥哥，一起玩不？现在进入\n联盟抢宝箱啊"
                else "小姐姐，一起玩不？现在进入\n联盟抢宝箱啊"
                val uid = model.receiverId
                if (model.checkNotBlocked()) {
                    val imMessage = IMMessage(cardMessage = message)
                    // Type code 5 wraps the card. The same 5 and the bean also go to
                    // ChatActionCallback, while the bean is sent to receiverId as Gson JSON in a
                    // TIMCustomElem.
                    val timCustomMsgBean = TIMCustomMsgBean(5, imMessage)
                    val loginUser = V2TIMManager.getInstance().loginUser
                    TIMInterface.sendMessage(
                        model.activity,
                        uid,
                        "TIMCustomElem",
                        Gson().toJson(timCustomMsgBean),
                        ChatActionCallback(uid, loginUser, 5, timCustomMsgBean),
                        ActionCallback(20)
                    )
                }
            }

            2 -> {
                PermissionUtil.openAlbumPermission(
                    model.activity,
                    VideoViewPermissionCallback(model)
                )
            }

            // Phases 3 and 4 differ only in the MediaType passed to IMChatManager.startCall.
            3 -> {
                if (model.checkNotBlocked()) {
                    IMChatManager.startCall(
                        model.activity,
                        model.receiverId,
                        TUICallDefine.MediaType.Video
                    )
                }
            }

            4 -> {
                if (model.checkNotBlocked()) {
                    IMChatManager.startCall(
                        model.activity,
                        model.receiverId,
                        TUICallDefine.MediaType.Audio
                    )
                }
            }

            5 -> {
                // 显示礼物墙
                GiftWallDialogFragment(
                    model.receiverId,
                    model.receiverName,
                    model.cachedItems,
                    model.tempList
                ).show(
                    model.activity.supportFragmentManager,
                    GiftWallDialogFragment::class.java.name
                )
            }

            else -> {
                // 显示送礼引导弹窗
                val uid = model.receiverId

                // A null gift list becomes an empty list, so the guide dialog always receives a
                // list.
                val giftList = model.giftList ?: emptyList()
                GiftSendGuideDialogFragment(
                    uid,
                    giftList
                ).show(model.activity.supportFragmentManager, "GiftSendGuideDialogFragment")
            }
        }
    }


}
