package com.im.happyandroid.model

/**
 * The two actions of a conversation's long-press menu.
 */
interface LongClickCallback {
    fun follow()

    fun delete()
}
