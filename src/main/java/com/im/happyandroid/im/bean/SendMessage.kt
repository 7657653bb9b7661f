package com.im.happyandroid.im.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so one instance carries only the fields its message kind uses; Url
 * and URL are separate fields.
 */
@Parcelize
data class SendMessage(
    val Text: String? = null,//文本
    val Index: Int? = null,//角标试用
    val Data: String? = null,//音频根据此字段自行分析
    var Url: String? = null,//音频地址
    var Size: Int? = null,//音频文件大小
    var Second: Int? = null,//音频时长
    val Width: Int? = null, //图片宽
    val Height: Int? = null, //图片高
    var URL: String? = null, //原图地址
    var VideoUrl: String? = null, //视频地址
    val VideoSize: Int? = null, //视频大小
    val VideoSecond: Int? = null,//视频时长
    val VideoFormat: String? = null,//视频格式
    var videoSnapshotUrl: String? = null,//视频快照地址
    var unionId: String? = null,//小程序id
    var unionTitle: String? = null,//小程序text
) : Parcelable {
    /** An image message as the image upload builds it. */
    constructor(path: String?, height: Int?, width: Int?, size: Int?) : this(URL = path, Height = height, Width = width, Size = size)

    /** A voice message as the sound upload builds it. */
    constructor(second: Int?, url: String?) : this(Second = second, Url = url)
    constructor(filePath: String?, duration: Int?) : this(Url = filePath, Second = duration)

    // The lower-case names the IM helpers write; JVM names kept apart from the fields' own getters.
    @get:JvmName("url") @set:JvmName("url") var url: String? get() = Url; set(v) { Url = v }
    @get:JvmName("size") @set:JvmName("size") var size: Int? get() = Size; set(v) { Size = v }
    @get:JvmName("second") @set:JvmName("second") var second: Int? get() = Second; set(v) { Second = v }
    @get:JvmName("videoUrl") @set:JvmName("videoUrl") var videoUrl: String? get() = VideoUrl; set(v) { VideoUrl = v }
}
