/*
 * Handles the chat toolbar buttons, with phase choosing the action. Phase 0 asks for album
 * permission to pick images, 1 toggles the emoji panel, 2 switches between text and voice input,
 * and any other value shows or closes the more-menu popup. The secondary constructor fixes phase
 * to 2 and takes model before binding. The more-menu branch remembers its popup in shownMoreMenu,
 * so a second tap closes the menu only when the same listener instance stays on the menu button.
 */
package app.chat

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import app.im.click.ActionClickListener
import app.im.click.DispatchClickListener
import com.im.happyandroid.im.chat.NewChatActivity
import com.im.happyandroid.im.model.ImageViewPermissionCallback
import com.im.happyandroid.im.model.NewChatModel
import com.im.happyandroid.im.widget.MoreMenuPopWindow
import com.im.happyandroid.permission.PermissionUtil
import com.im.happyandroid.utils.AnimationUtil
import com.im.happyandroid.utils.DisplayUtils
import com.im.happyandroid.utils.KeyboardUtil
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityChatNewBinding

class ChatToolbarClickListener(
    activity: NewChatActivity,
    binding: ActivityChatNewBinding,
    model: NewChatModel,
    phase: Int
) : View.OnClickListener {
    val activity: NewChatActivity
    val binding: ActivityChatNewBinding
    val model: NewChatModel
    val phase: Int
    /**
     * This is the last popup built by this listener. Only the more-menu branch reads or writes it.
     */
    private var shownMoreMenu: MoreMenuPopWindow? = null
    init {
        this.activity = activity
        this.binding = binding
        this.model = model
        this.phase = phase
    }
    constructor(
        activity: NewChatActivity,
        model: NewChatModel,
        binding: ActivityChatNewBinding
    ) : this(activity, binding, model, 2) {
    }


    override fun onClick(p1: View?) {
        when (phase) {
            0 -> {
                PermissionUtil.openAlbumPermission(
                    activity,
                    ImageViewPermissionCallback(activity, model, binding)
                )
            }

            1 -> {
                // The keyboard is hidden on every tap, whether the panel is opening or closing.
                KeyboardUtil.hideKeyboard(activity, binding.etContent)
                // Only View.GONE counts as closed. A panel that is INVISIBLE is treated as open
                // and gets the hide animation.
                if (binding.rvBq.visibility == View.GONE) {
                    AnimationUtil().showWithAnimation(activity, binding.rvBq)
                } else {
                    AnimationUtil().hideWithAnimation(activity, binding.rvBq)
                }

                // After the toggle the list jumps to index size - 1; for example, 10 messages
                // scroll to position 9. The empty check keeps the scroll from targeting -1.
                if (model.messages.isNotEmpty()) {
                    model.chatRecyclerView.scrollToPosition(model.messages.size - 1)
                }
            }

            2 -> {
// 隐藏表情包面板
                model.hideEmojiPanel()
                // The current mode is read from tvVoiceMsg. GONE means text mode is on, so the tap
                // switches to voice, clears the typed text and shows the keyboard icon. Any other
                // visibility switches back to text input.
                if (binding.tvVoiceMsg.visibility == View.GONE) {
                    binding.etContent.setText("")
                    KeyboardUtil.hideKeyboard(activity, binding.etContent)

                    binding.tvVoiceMsg.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps llInput's space in the layout while the
                    // voice button is shown.
                    binding.llInput.visibility = View.INVISIBLE

                    binding.ivVoice.setImageResource(R.drawable.hjianpan)
                } else {
                    binding.tvVoiceMsg.visibility = View.GONE
                    binding.llInput.visibility = View.VISIBLE

                    binding.ivVoice.setImageResource(R.drawable.voice_btn_chat)
                }
            }

            else -> {
// 显示更多菜单
                val previousMenu = shownMoreMenu
                // If the previous popup is still showing, a tap only closes it and returns without
                // building a new one.
                if (previousMenu != null && previousMenu.isShowing) {
                    previousMenu.dismiss()
                    return
                }
                val onBlackList = ChatMenuCallback(activity, model, 0)
                val onReport = ChatMenuCallback(activity, model, 1)
                val moreMenuPopWindow = MoreMenuPopWindow()
                shownMoreMenu = moreMenuPopWindow
                val animation = AnimationUtils.loadAnimation(activity, R.anim.in_top)
                moreMenuPopWindow.showAnimation = animation
                val dismissAnim = AnimationUtils.loadAnimation(activity, R.anim.out_top)
                moreMenuPopWindow.dismissAnimation = dismissAnim
                val moreMenuView: View = LayoutInflater.from(activity).inflate(R.layout.popupwindow_more, null)
                moreMenuPopWindow.setContentView(moreMenuView)
                // The popup is 150dp wide and 104dp high. The same 150dp width is subtracted again
                // in the x offset below.
                moreMenuPopWindow.setWidth(DisplayUtils.dp2px(150, activity))
                moreMenuPopWindow.setHeight(DisplayUtils.dp2px(104, activity))
                moreMenuPopWindow.setOutsideTouchable(true)
                // The show animation runs on root_view from the inflated layout. A tap on the
                // content root goes to DispatchClickListener. The black-list and report items get
                // ActionClickListener with the matching ChatMenuCallback.
                val rootView = moreMenuPopWindow.getContentView().rootView.findViewById<View>(R.id.root_view)
                moreMenuPopWindow.anchorView = rootView
                moreMenuPopWindow.getContentView().rootView.setOnClickListener(DispatchClickListener(moreMenuPopWindow, 0))
                moreMenuPopWindow.getContentView()
                    .findViewById<View>(R.id.tv_black)
                    .setOnClickListener(ActionClickListener(onBlackList, moreMenuPopWindow, 0))
                moreMenuPopWindow.getContentView()
                    .findViewById<View>(R.id.tv_report)
                    .setOnClickListener(ActionClickListener(onReport, moreMenuPopWindow, 1))
                
                val anchorView = binding.ivMenu
                if (!moreMenuPopWindow.isShowing) {
                    moreMenuPopWindow.showAsDropDown(
                        anchorView,
                        anchorView.width - DisplayUtils.dp2px(150, anchorView.context) - DisplayUtils.dp2px(16, anchorView.context),
                        0,
                        Gravity.BOTTOM
                    )
                    // The in_top animation is also stored as showAnimation, but here it is started
                    // on root_view by hand right after the popup appears.
                    rootView.startAnimation(animation)
                } else {
                    moreMenuPopWindow.dismiss()
                }
            }
        }
    }
}
