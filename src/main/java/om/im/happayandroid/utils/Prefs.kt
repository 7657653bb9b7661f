/*
 * Holds one shared Gson and an MMKV extension that reads the JSON string stored under a key and
 * parses it into T. A missing or empty string gives null.
 */
package om.im.happayandroid.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object Prefs {

    val gson = Gson()

    class PrefsDelegate<T>

    class PrefsObjectDelegate<T : Any>

    inline fun <reified T> MMKV.getObject(key: String): T? {
        val json = decodeString(key)
        if (json.isNullOrEmpty()) {
            return null
        }
        // Because T is reified, the anonymous TypeToken keeps generic arguments such as
        // List<Config> for Gson.
        return gson.fromJson(json, object : TypeToken<T>() {}.type)
    }
}
