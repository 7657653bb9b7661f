/*
 * Wraps the list of OnlineItem entries; the list is required and non-null.
 */
package com.im.happyandroid.bean

data class OnlineBean(
    val list: List<OnlineItem>
)
