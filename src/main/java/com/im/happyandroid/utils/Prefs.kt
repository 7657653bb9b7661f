/*
 * Property delegates that persist values as Gson JSON in the shared MMKV instance, keyed by the
 * delegated property's name. Reading decodes with GetObjectTypeToken, i.e. as Any, and returns the
 * result as T. An absent key reads as null. The two delegate classes behave identically.
 */
package com.im.happyandroid.utils

import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object Prefs {

    private val gson = Gson()

    class PrefsDelegate<T> : ReadWriteProperty<Any?, T?> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
            return MMKVUtils.mmkv?.decodeString(property.name, null)?.let { gson.fromJson(it, GetObjectTypeToken().type) }
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            MMKVUtils.mmkv?.encode(property.name, gson.toJson(value))
        }
    }

    class PrefsObjectDelegate<T> : ReadWriteProperty<Any?, T?> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
            return MMKVUtils.mmkv?.decodeString(property.name, null)?.let { gson.fromJson(it, GetObjectTypeToken().type) }
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            MMKVUtils.mmkv?.encode(property.name, gson.toJson(value))
        }
    }


}
