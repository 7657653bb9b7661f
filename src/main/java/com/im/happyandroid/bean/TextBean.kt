/*
 * Pairs an integer id with text content; data-class equality compares both fields.
 */
package com.im.happyandroid.bean

data class TextBean(
    val id: Int,
    val content: String
)
