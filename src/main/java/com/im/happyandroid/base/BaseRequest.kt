package com.im.happyandroid.base

/**
 * The envelope every backend answer carries: code 0 is success, message says why not.
 */
open class BaseRequest {
    var code: Int = 0
    var message: String = ""
}
