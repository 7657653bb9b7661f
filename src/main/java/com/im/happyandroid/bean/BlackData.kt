/*
 * Holds a single boolean status, carried as the payload of BlackDataBean.
 */
package com.im.happyandroid.bean

data class BlackData(
    val status: Boolean
)
