/*
 * One menu entry with optional title, URL and icon, made Parcelable through @Parcelize.
 */
package com.im.happyandroid.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Page(
    val title: String? = null,    //菜单标题
    val url: String? = null,    //菜单url
    val icon: String? = null,    //菜单图标
) : Parcelable {

}
