/*
 * Shows the teenager mode screen. It reads the current mode from the launching intent and shows
 * whichever of the enable or disable buttons matches it. The back icon and both buttons pass
 * clicks to TeenagerModeClickListener with indices 0, 1 and 2.
 */
package com.im.happyandroid.ui.settings

import android.view.View
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.model.TeenagerModel
import app.settings.listeners.TeenagerModeClickListener
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityTeenagerModeBinding

class TeenagerModeActivity : BaseActivity() {
  lateinit var binder: ActivityTeenagerModeBinding
  /**
   * onBackPressed reads this, and while it is true, back presses are ignored.
   */
  var teenageModeEnabled = false
  val model = TeenagerModel()

  companion object{
    const val defaultFlag=0
  }

  override fun onBackPressed() {
    if (teenageModeEnabled) {
      // back navigation stays blocked while teenager mode is on
    } else {
      super.onBackPressed()
    }
  }


  override fun setupViews() {
    binder = ActivityTeenagerModeBinding.inflate(layoutInflater)
    setContentView(binder.root)
    statusLocation(binder.root)
    binder.layoutSettingTitle.titleView.setText(
      R.string.teenager_model)
    // Only an extra of exactly 1 turns the mode on. A missing extra (0) or any other value, such
    // as 2, leaves it off.
    teenageModeEnabled = intent.getIntExtra("EXTRA_TEEN_MODE", defaultFlag)==1
    updateButtons(teenageModeEnabled)

    binder.layoutSettingTitle.backIconView.setOnClickListener(TeenagerModeClickListener(this,0))

    binder.enableTeenagerButton.setOnClickListener(TeenagerModeClickListener(this,1))

    binder.disableTeenagerButton.setOnClickListener(TeenagerModeClickListener(this,2))
  }


  /**
   * After each call exactly one of the two buttons is visible, and GONE also frees the hidden
   * button's layout space.
   */
  fun updateButtons(enabled: Boolean) {
    if (enabled) {
      binder.enableTeenagerButton.visibility = View.GONE
      binder.disableTeenagerButton.visibility = View.VISIBLE
    } else {
      binder.enableTeenagerButton.visibility = View.VISIBLE
      binder.disableTeenagerButton.visibility = View.GONE
    }
  }
}
