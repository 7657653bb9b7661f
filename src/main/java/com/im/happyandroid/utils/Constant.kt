package com.im.happyandroid.utils

import android.app.Activity
import com.im.happyandroid.application.HappyApplication
import com.im.happyandroid.bean.FaceBean
import om.im.happayandroid.R

object Constant {
    /** Open activities that the end of a session finishes. */
    val activities = ArrayList<Activity>()

    /** Where voice recordings are written (AudioRecoderUtils empties it at start). */
    @JvmField
    val AUDIO_DIR = HappyApplication.appContext.cacheDir.path + "/audio/"

    /** Labels of the birthday wheels. */
    fun getYear() = (2024 downTo 1924).map { "$it" }

    fun getMonth() = (1..12).map { "%02d".format(it) }

    /** Report reasons for when the cached profileOptions has none. */
    fun getComplaint() = listOf("骚扰", "广告", "色情低俗", "欺诈", "其他")

    private val faceRes = intArrayOf(R.drawable.face_1, R.drawable.face_2, R.drawable.face_3, R.drawable.face_4,
        R.drawable.face_5, R.drawable.face_6, R.drawable.face_7, R.drawable.face_8)

    private val faces by lazy {
        faceRes.withIndex().associate { (i, res) ->
            "[face${i + 1}]" to FaceBean().also { it.faceName = "[face${i + 1}]"; it.res = res }
        }
    }

    /** The emoji panel's faces by name, in panel order; a face message carries the name. Built once. */
    fun getFaceMap() = faces
    /** Labels of the online-hours wheels. */
    fun getMarks() = (0..23).map { "%02d:00".format(it) }
}
