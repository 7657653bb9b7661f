/*
 * Gson type token for Any, used by Prefs to decode JSON.
 */
package com.im.happyandroid.utils

import com.google.gson.reflect.TypeToken

class GetObjectTypeToken : TypeToken<Any>()
