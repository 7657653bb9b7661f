package com.im.happyandroid.im

/**
 * The kind of a chat message, which picks its row and its summary text.
 */
enum class MessageType {
    TEXT, IMAGE, VIDEO, EMOJI, SOUND, CUSTOM
}
