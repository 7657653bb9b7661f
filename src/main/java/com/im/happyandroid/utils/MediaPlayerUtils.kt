package com.im.happyandroid.utils

/**
 * 描述: 音频播放器
 */
class MediaPlayerUtils
