/*
 * Shows the teenager mode screen and uses the EXTRA_TEEN_MODE intent extra to pick which of the
 * enable and disable buttons is visible. The value 1 means enabled; a missing extra falls back to
 * defaultMode 0, so any value other than 1 shows the enable button. The back icon and the two
 * buttons get ModeClickListener with indexes 0, 1 and 2.
 */
package om.im.happayandroid.ui.settings

import listeners.ModeClickListener
import android.view.View
import om.im.happayandroid.AppResources
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.databinding.ActivityTeenagerModeBinding
import om.im.happayandroid.model.TeenagerModel

class TeenagerModeActivity : BaseActivity() {
    private var teenModeEnabled: Boolean = false

    /**
     * While teenModeEnabled is true, the system back press is swallowed, so the screen cannot be
     * left this way.
     */
    override fun onBackPressed() {
        if (teenModeEnabled) {
            return
        }
        super.onBackPressed()
    }

    lateinit var binder: ActivityTeenagerModeBinding
    private val model = TeenagerModel()

    companion object {
        const val defaultMode = 0
    }

    override fun initData() {
        binder = ActivityTeenagerModeBinding.inflate(layoutInflater)
        setContentView(binder.root)
        statusLocation(binder.root)

        binder.layoutSettingTitle.tvTitle.setText(AppResources.string.teenager_model)
        teenModeEnabled = intent.getIntExtra("EXTRA_TEEN_MODE", defaultMode) == 1
        updateVisibility(teenModeEnabled)
        binder.layoutSettingTitle.ivBack.setOnClickListener(ModeClickListener(this, 0))
        binder.btnEnableTeenager.setOnClickListener(ModeClickListener(this, 1))
        binder.btnDisableTeenager.setOnClickListener(ModeClickListener(this, 2))
    }

    private fun updateVisibility(booleans: Boolean) {
        if (booleans) {
            binder.btnEnableTeenager.visibility = View.GONE
            binder.btnDisableTeenager.visibility = View.VISIBLE
        } else {
            binder.btnEnableTeenager.visibility = View.VISIBLE
            binder.btnDisableTeenager.visibility = View.GONE
        }
    }
}
