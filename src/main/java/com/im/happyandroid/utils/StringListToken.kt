package com.im.happyandroid.utils

import com.google.gson.reflect.TypeToken

// 自定义 TypeToken 用于 List<String>
class StringListToken : TypeToken<List<String>>()
