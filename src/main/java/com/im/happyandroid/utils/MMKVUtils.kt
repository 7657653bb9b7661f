/*
 * Thin wrapper over the default MMKV instance, shared with Prefs, that stores primitives, strings,
 * byte arrays and Parcelables by key.
 */
package com.im.happyandroid.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MMKVUtils {
    val mmkv = MMKV.defaultMMKV()

    fun saveValue(key: String, value: Any?) {
        // Values of any other type, including null, match no branch and are not stored.
        when(value){
            is String -> mmkv?.encode(key, value)!!
            is Float -> mmkv?.encode(key, value)!!
            is Boolean -> mmkv?.encode(key, value)!!
            is Int -> mmkv?.encode(key, value)!!
            is Long -> mmkv?.encode(key, value)!!
            is Double -> mmkv?.encode(key, value)!!
            is ByteArray -> mmkv?.encode(key, value)!!
        }
    }

    fun encode(key: String, value: Parcelable) {
        mmkv?.encode(key, value)
    }

    fun removeValue(key: String) {
        mmkv?.removeValueForKey(key)
    }

}
