/*
 * Builds the voice signature screen from its view binding and applies status and navigation bar
 * insets. It then passes the activity and binding to VoiceSignatureModel, whose handler onDestroy
 * clears.
 */
package com.im.happyandroid.ui.user

import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.model.VoiceSignatureModel
import com.im.happyandroid.utils.NavigationBarUtils

import om.im.happayandroid.databinding.ActivityVoiceSignatureBinding

class VoiceSignatureActivity : BaseActivity() {

  lateinit var voiceSignatureBinding: ActivityVoiceSignatureBinding
  private val voiceSignatureViewModel = VoiceSignatureModel()

  override fun setupViews() {
    voiceSignatureBinding = ActivityVoiceSignatureBinding.inflate(layoutInflater)
    setContentView(voiceSignatureBinding.root)
    statusLocation(voiceSignatureBinding.root)
    NavigationBarUtils.setupWindowInsets(voiceSignatureBinding.llLayoutOperationVoice)
    voiceSignatureViewModel.initView(this, voiceSignatureBinding)
  }

  /** 页面销毁时，取消所有任务 */
  override fun onDestroy() {
    // These calls run before super.onDestroy. The null token removes every pending callback and
    // message on the model's handler.
    voiceSignatureViewModel.handler.removeCallbacks(voiceSignatureViewModel.volumeRunnable)
    voiceSignatureViewModel.handler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }
}
