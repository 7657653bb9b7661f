/*
 * Declares a single-method callback that receives a ChatMessage.
 */
package com.im.happyandroid.im.listener

import com.im.happyandroid.im.bean.ChatMessage

interface MessageListener {

    fun onMessage(message: ChatMessage)
}
