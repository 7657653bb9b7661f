/*
 * Shows the beauty filter settings screen. initData inflates the view binding, sets it as content
 * and passes the title bar root to statusLocation. It then registers the activity as the back
 * icon's click handler, so a click on iv_back finishes the activity.
 */
package om.im.happayandroid.ui.settings

import android.view.View
import om.im.happayandroid.AppResources
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.databinding.ActivityBeautyfilterSettingBinding

class BeautyFilterSettingActivity : BaseActivity(), View.OnClickListener {

    lateinit var activityBeautyfilterSettingBinding: ActivityBeautyfilterSettingBinding

    override fun onClick(v: View?) {
        when (v?.id) {
            AppResources.id.iv_back -> finish()
            else -> {}
        }
    }

    override fun initData() {
        activityBeautyfilterSettingBinding = ActivityBeautyfilterSettingBinding.inflate(layoutInflater)
        setContentView(activityBeautyfilterSettingBinding.root)
        statusLocation(activityBeautyfilterSettingBinding.layoutSettingTitle.root)
        activityBeautyfilterSettingBinding.layoutSettingTitle.ivBack.setOnClickListener(this)
    }

}
