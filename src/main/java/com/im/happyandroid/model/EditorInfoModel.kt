package com.im.happyandroid.model

import android.app.Activity
import android.view.View
import com.im.happyandroid.adapter.UserVideoAdapter
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.bean.Video
import com.im.happyandroid.bean.VoiceSignRequestBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.component.VoiceView
import com.im.happyandroid.http.NovateUtils
import com.google.gson.Gson
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityEditorInfoBinding
import java.io.File

/**
 * State of the profile editor. The video list holds the add tile at index 0 and then the videos.
 */
class EditorInfoModel {
    var activity: Activity? = null
    lateinit var userInfo: UserInfo
    var videoList: ArrayList<Video> = ArrayList()
    val mediaData: ArrayList<Video> get() = videoList
    lateinit var videoAdapter: UserVideoAdapter
    lateinit var imageFile: File

    fun mediaAdapter() = videoAdapter

    /**
     * Loads the voice signature (GET user/voice-sign) into the voice row and into userInfo, which keeps the
     * other edits; the row shows the hint while there is none.
     */
    fun getVoiceSignature(activity: Activity, binding: ActivityEditorInfoBinding) {
        NovateUtils.getInstanceAddHeader(activity).rxGet("happy/v1/user/voice-sign", HashMap<String, Any>(), object : CommonRxStringCallback() {
            override fun onNext(tag: Any?, response: String?) {
                val sign = Gson().fromJson(response, VoiceSignRequestBean::class.java)?.data ?: return
                val voiceView = binding.rlLayoutVoiceSignature.findViewById<VoiceView>(R.id.voice_view)
                val recorded = !sign.voiceSignUrl.isNullOrEmpty()
                if (recorded) {
                    userInfo.voiceSign = sign
                    voiceView.setData(sign)
                }
                voiceView.visibility = if (recorded) View.VISIBLE else View.GONE
                binding.rlLayoutVoiceSignature.findViewById<View>(R.id.tv_voice_sign_hint).visibility = if (recorded) View.GONE else View.VISIBLE
            }
        })
    }
}
