package com.im.happyandroid.model

import android.app.Activity
import com.im.happyandroid.adapter.UserVideoAdapter
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.bean.Video
import com.im.happyandroid.utils.SharepreferencesUtils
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

    /** Rereads the stored profile, which carries the voice signature. */
    fun getVoiceSignature(activity: Activity, binding: ActivityEditorInfoBinding) {
        userInfo = SharepreferencesUtils.getUserInfo()
    }
}
