/*
 * An SDK listener that overrides nothing, keeping every base-class default.
 */
package com.im.happyandroid.im.helper

import android.annotation.SuppressLint
import com.tencent.imsdk.v2.V2TIMSDKListener

@SuppressLint("ImplicitSamInstance")
class UnRegisterIMSDKListener : V2TIMSDKListener()
{

}
