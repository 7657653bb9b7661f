/*
 * Holds a read-only list of TextBean entries, which may be empty.
 */
package com.im.happyandroid.bean

data class VoiceTextListBean(
    val list: List<TextBean>
)
