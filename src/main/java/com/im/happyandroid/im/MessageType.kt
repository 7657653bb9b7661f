package com.im.happyandroid.im

enum class MessageType {
    TEXT, IMAGE, VIDEO, EMOJI, SOUND, CUSTOM
}
