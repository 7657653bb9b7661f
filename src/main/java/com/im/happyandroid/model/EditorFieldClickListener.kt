/*
 * Handles clicks on the profile-editor fields and opens the picker or editor popup that matches
 * the kind given at construction. Each popup gets a callback built from the binding and model, and
 * that callback writes the chosen value back. The city picker is assembled here by hand:
 * animations, a full-screen layout, two linked wheels, click listeners, and then display.
 */
package com.im.happyandroid.model

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.im.happyandroid.ui.user.EditorInfoActivity
import com.im.happyandroid.ui.user.popwindow.CityPopWindow
import com.im.happyandroid.ui.user.popwindow.CityPopWindowDismissListener
import com.im.happyandroid.ui.user.popwindow.CityWheelSelectionListener
import com.im.happyandroid.ui.user.popwindow.DatePopWindow
import com.im.happyandroid.ui.user.popwindow.EditorPopupWindow
import com.im.happyandroid.ui.user.popwindow.HeightWindow
import com.im.happyandroid.utils.AddressUtils
import com.im.happyandroid.views.CycleWheelView
import app.im.click.DispatchClickListener
import app.click.PickerClickListener
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityEditorInfoBinding

/**
 * 用户资料编辑页各字段的点击处理
 */
class EditorFieldClickListener(
    private val activity: EditorInfoActivity,
    private val model: EditorInfoModel,
    private val binding: ActivityEditorInfoBinding,
    private val kind: Int
) : View.OnClickListener {

    /**
     * This constructor takes binding and model in the opposite order and builds the same state, so
     * callers may pass them either way round.
     */
    constructor(
        activity: EditorInfoActivity,
        binding: ActivityEditorInfoBinding,
        model: EditorInfoModel,
        kind: Int
    ) : this(activity, model, binding, kind)

    override fun onClick(view: View?) {
        // Kind 0 opens height, 1 weight, 2 occupation, 3 signature, 4 nickname and 5 the date
        // picker. Any other value, including negative ones, falls through to the city picker.
        when (kind) {
            0 -> {
                // The second argument (1, 2, 3) selects the picker mode; the initial value is read
                // from the model's user info.
                HeightWindow(
                    activity, 1, model.userInfo.height,
                    heightCallback(binding, model)
                ).showWithAnimation()
            }
            1 -> {
                HeightWindow(
                    activity, 2, model.userInfo.weight,
                    weightCallback(binding, model)
                ).showWithAnimation()
            }
            2 -> {
                HeightWindow(
                    activity, 3, model.userInfo
                        .occupation, occupationCallback(binding, model)
                ).showWithAnimation()
            }
            3 -> {
                EditorPopupWindow(
                    activity,
                    R.string.text_sign,
                    20,
                    model.userInfo.signature, signatureCallback(binding, model)
                ).show()
            }
            4 -> {
                EditorPopupWindow(
                    activity,
                    R.string.update,
                    7,
                    model.userInfo.nickname, nicknameCallback(binding, model)
                ).show()
            }
            5 -> {
                DatePopWindow(activity, dateCallback(binding, model)).show()
            }
            else -> {
                // The selection callback is built first so it can be handed to the confirm
                // button's listener further down.
                val selectCity = cityCallback(binding, model)
                val cityPopWindow = CityPopWindow()
                // All four animations must be loaded before the out-animation gets its dismiss
                // listener and before the window is shown, because those steps read these fields.
                cityPopWindow.inAnimation = AnimationUtils.loadAnimation(activity, R.anim.popupwindow_in)
                cityPopWindow.outAnimation = AnimationUtils.loadAnimation(activity, R.anim.popupwindow_out)
                //获取背景的渐变动画
                cityPopWindow.alphaInAnimation = AnimationUtils.loadAnimation(activity, R.anim.alpha_in)
                cityPopWindow.alphaOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.alpha_out)

                // The layout is inflated without a parent and sized MATCH_PARENT with clipping
                // off, so the window can cover the whole screen, including the dimmed background.
                cityPopWindow.contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_city, null)
                cityPopWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                cityPopWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
                cityPopWindow.isOutsideTouchable = true
                cityPopWindow.isClippingEnabled = false

                // The layout's year and month wheel ids hold the region wheel and the city wheel
                // here. The other two views are the sliding panel and the background that fades.
                val onemimentView = cityPopWindow.contentView.rootView.findViewById<CycleWheelView>(R.id.bv_year)
                val secondView = cityPopWindow.contentView.rootView.findViewById<CycleWheelView>(R.id.bv_month)
                val bottomView = cityPopWindow.contentView.rootView.findViewById<View>(R.id.pop_root_view)
                val rootView = cityPopWindow.contentView.rootView.findViewById<View>(R.id.ll_date_view)


                // Labels follow the order of AddressUtils.regions, so wheel index i stands for
                // regions[i].
                val lables = ArrayList<String>()
                for (index in 0 until AddressUtils.regions.size) {
                    lables.add(AddressUtils.regions[index].name)
                }
                onemimentView.setLabels(lables)
                onemimentView.setAlphaGradual(0.5f)
                onemimentView.setSelection(0)

                // The city wheel starts on the cities of region 0, which matches the first wheel's
                // initial selection of 0.
                secondView.setSelection(0)
                secondView.setLabels(AddressUtils.getCities(0))
                secondView.setAlphaGradual(0.5f)

                //设置动画监听
                cityPopWindow.rootView = rootView
                cityPopWindow.bottomView = bottomView
                // The dismiss listener goes on the out-animation, so closing the window is tied to
                // the end of that animation.
                cityPopWindow.outAnimation.setAnimationListener(CityPopWindowDismissListener(cityPopWindow))

                // A tap on the root view is routed through DispatchClickListener with code 5,
                // together with the window.
                cityPopWindow.contentView.rootView.setOnClickListener(
                    DispatchClickListener(
                        cityPopWindow,
                        5
                    )
                )
                // The region wheel's selection listener receives the city wheel, which lets a
                // region change act on the city list.
                onemimentView.setOnWheelItemSelectedListener(CityWheelSelectionListener(secondView))

                // Confirm passes mode 0, the callback and both wheels to PickerClickListener,
                // which reads the chosen pair and closes the window.
                cityPopWindow.contentView.rootView.findViewById<View>(R.id.tv_sure)
                    .setOnClickListener(
                        PickerClickListener(
                            0,
                            selectCity,
                            onemimentView,
                            secondView,
                            cityPopWindow,
                        )
                    )

                // The guard prevents a second showAtLocation while the window is already up. The
                // in-animations start only after it is shown.
                if (!cityPopWindow.isShowing) {
                    cityPopWindow.showAtLocation(
                        cityPopWindow.contentView,
                        Gravity.CENTER,
                        0,
                        0
                    )
                    rootView.startAnimation(cityPopWindow.inAnimation)
                    bottomView.startAnimation(cityPopWindow.alphaInAnimation)
                }

            }
        }
    }

}
