/*
 * Holds a success flag and an integer status as one immutable value.
 */
package com.im.happyandroid.bean

data class TeenModeData(
    val success: Boolean,
    val status: Int
)
