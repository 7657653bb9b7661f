package com.im.happyandroid.http

/** Log tag of the http callbacks that name no tag of their own. */
internal const val TAG = "HttpCallback"
