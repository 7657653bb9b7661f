/*
 * Shows the beauty filter settings screen, which holds a title bar whose back icon closes the
 * activity. setupViews inflates the layout, requires the title view to exist, binds it and passes
 * the binding's root to setContentView.
 */
package com.im.happyandroid.ui.settings

import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.im.happyandroid.base.BaseActivity
import om.im.happayandroid.AppResources
import om.im.happayandroid.databinding.ActivityBeautyfilterSettingBinding
import om.im.happayandroid.databinding.ViewTitleBinding

class BeautyFilterSettingActivity : BaseActivity(),View.OnClickListener {

    lateinit var activityBeautyfilterSettingBinding: ActivityBeautyfilterSettingBinding
    override fun setupViews() {
        val view = layoutInflater.inflate(AppResources.layout.activity_beautyfilter_setting, null, false)
        val layoutSettingTitle = AppResources.id.layout_setting_title
        val titleView = ViewBindings.findChildViewById<View>(view, layoutSettingTitle)
        // A missing title view aborts setup with the resource's full name in the exception,
        // instead of failing later on null.
        if (titleView == null) {
            val resourceName = view.resources.getResourceName(layoutSettingTitle)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val viewTitle = ViewTitleBinding.bind(titleView)
        activityBeautyfilterSettingBinding = ActivityBeautyfilterSettingBinding(view as RelativeLayout, viewTitle)
        setContentView(activityBeautyfilterSettingBinding.rootView)
        // Only the title bar's root view is passed to statusLocation, not the whole layout.
        statusLocation(activityBeautyfilterSettingBinding.viewTitle.rootView)
        activityBeautyfilterSettingBinding.viewTitle.backIconView.setOnClickListener(this)
    }

    /**
     * Finishes only when the clicked view's id is iv_back.
     */
    override fun onClick(v: View?) {
        if(v?.id == AppResources.id.iv_back) {
            finish()
        }
    }
}
