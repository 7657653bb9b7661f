/*
 * Declares a VoiceSignResultCallBack that adds no behaviour of its own.
 */
package com.im.happyandroid.model

import com.im.happyandroid.callback.VoiceSignResultCallBack

class UserInfoModelGetVoiceSignatureCallback : VoiceSignResultCallBack
