/*
 * Hosts the voice-signature recording screen. It inflates the view binding, makes it the content
 * view, and adjusts the root for the status bar and the operation panel for navigation-bar insets.
 * It then hands itself and the binding to a VoiceSignatureModel, which runs the page and is
 * released in onDestroy.
 */
package om.im.happayandroid.ui.user

import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.databinding.ActivityVoiceSignatureBinding
import om.im.happayandroid.model.VoiceSignatureModel
import om.im.happayandroid.utils.NavigationBarUtils

/**
 * 录制音频签名
 */
class VoiceSignatureActivity : BaseActivity() {
    lateinit var voiceSignatureBinding: ActivityVoiceSignatureBinding
    private val voiceSignatureModel = VoiceSignatureModel()

    /**
     * 初始化数据
     */
    override fun initData() {
        voiceSignatureBinding = ActivityVoiceSignatureBinding.inflate(layoutInflater)

        setContentView(voiceSignatureBinding.root)
        statusLocation(voiceSignatureBinding.root)
        NavigationBarUtils.applyInsetsListener(voiceSignatureBinding.llLayoutOperationVoice)
        //由模型绑定页面、设置点击事件并加载朗读段落
        voiceSignatureModel.initView(this, voiceSignatureBinding)
    }

    /**
     * 当前页面销毁时回调
     */
    override fun onDestroy() {
        // The model is released before super.onDestroy, so its cleanup runs ahead of the base
        // class teardown.
        voiceSignatureModel.onDestroy()

        super.onDestroy()
    }

}
