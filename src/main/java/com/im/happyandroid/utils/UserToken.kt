/*
 * A Gson TypeToken that captures the nullable User type for generic deserialization.
 */
package com.im.happyandroid.utils

import com.google.gson.reflect.TypeToken

class UserToken : TypeToken<User?>()
