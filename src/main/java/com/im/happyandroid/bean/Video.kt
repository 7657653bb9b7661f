/*
 * Describes one video; every field has a default, so Video() builds a blank entry.
 */
package com.im.happyandroid.bean

data class Video(
    val auditStatus: Int = 0,
    val coverUrl: String? = null,
    val duration: Int = 0,
    val fileUrl: String? = null,
    val uploadTime: String? = null,
    val videoId: Int = 0,
    var selected:Boolean = false,
    var isAdd:Boolean = false,
    var showDelete:Boolean = false,
)
