/*
 * Shows a full-screen, focusable popup for editing one text value. The title comes from a string
 * resource id, and the EditText starts with oldStr, capped at limitSize characters. show()
 * displays it centered with slide-in and fade-in animations. Saving goes through
 * ReportSubmitListener and a tap on the background through ViewClickListener, both given
 * resultStrCallBack. The end of the slide-out animation dismisses the window through
 * EditorPopupWindowAnimationListener.
 */
package om.im.happayandroid.ui.user.popwindow

import popuplisteners.ReportSubmitListener
import popuplisteners.ViewClickListener
import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import om.im.happayandroid.R
import om.im.happayandroid.callback.ResultStrCallBack
import om.im.happayandroid.utils.NavigationBarUtils

/**
 * 编辑信息弹窗
 */
class EditorPopupWindow(context: Context, title: Int, limitSize: Int, oldStr: String, resultStrCallBack: ResultStrCallBack) :
        PopupWindow() {
    private val rootView: View
    private val contentLayout: View
    private val popupInAnimation: Animation         //弹出框动画
    private val popupOutAnimation: Animation
    private val alphaInAnimation: Animation         //透明动画
    private val alphaOutAnimation: Animation
    /**
     * Text field for the edited value; init fills it with oldStr and limits its length.
     */
    private val editInfo: EditText

    /**
     * 显示编辑弹出框
     */
    fun show() {
        //先判断是否显示
        if (!isShowing) {
            // Shown only when not already visible, so repeated calls do not restart the
            // animations.
            showAtLocation(contentView, Gravity.CENTER, 0, 0)
            contentLayout.startAnimation(popupInAnimation)                     //启动动画
            rootView.startAnimation(alphaInAnimation)
        }
    }

    /**
     * 构造函数
     * @param context  上下文
     * @param oldStr  原内容
     */
    init {
        //提前加载所需要的动画
        popupInAnimation = AnimationUtils.loadAnimation(context, R.anim.popupwindow_in)
        popupOutAnimation = AnimationUtils.loadAnimation(context, R.anim.popupwindow_out)
        alphaInAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_in)
        alphaOutAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_out)
        contentView = LayoutInflater.from(context).inflate(R.layout.view_editor_info_popupwindow, null)
        //设置 PopupWindow 的宽高
        width = ConstraintLayout.LayoutParams.MATCH_PARENT
        height = ConstraintLayout.LayoutParams.MATCH_PARENT
        // Focusable so the EditText can take key input and raise the soft keyboard; with
        // SOFT_INPUT_ADJUST_RESIZE the window is resized rather than covered when the keyboard
        // opens.
        isFocusable = true
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        rootView = contentView.rootView.findViewById(R.id.pop_root_view)
        contentLayout = contentView.rootView.findViewById(R.id.rl_picture_view)
        //获取编辑框
        editInfo = contentView.findViewById(R.id.edit_info)
        editInfo.setText(oldStr)
        //设置最大长度
        editInfo.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limitSize))
        val tvEditTitle = contentView.findViewById<TextView>(R.id.tv_edit_title)
        // title is a string resource id, so setText(Int) looks the text up from resources.
        tvEditTitle.setText(title)
        NavigationBarUtils.applyInsetsListener(contentLayout)
        //设置 PopupWindow 的输入模式、窗口行为以及输入法显示方式
        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // The window is dismissed when the slide-out animation ends, not at the moment that
        // animation starts.
        popupOutAnimation.setAnimationListener(EditorPopupWindowAnimationListener(this))
        //点击保存按钮执行回调函数
        contentView.findViewById<View>(R.id.tv_save_btn).setOnClickListener(
                ReportSubmitListener(
                        resultStrCallBack, this, 9
                )
        )

        //点击非法区域保存并销毁窗口
        contentView.rootView.setOnClickListener(
                ViewClickListener(
                        resultStrCallBack,
                        oldStr,
                        11,
                        this
                )
        )
    }
}
