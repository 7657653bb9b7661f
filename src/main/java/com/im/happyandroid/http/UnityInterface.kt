package com.im.happyandroid.http

/**
 * Holds the nested Callback interface; a single string carries either the value or an error text.
 */
class UnityInterface {

    interface Callback {
        fun onResult(message: String?)
    }
}
