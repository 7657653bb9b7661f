/*
 * Pairs an integer total with a non-null list of Video entries.
 */
package com.im.happyandroid.bean

data class Data(
    val total: Int,
    val videos: List<Video>
)
