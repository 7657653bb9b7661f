package com.im.happyandroid.http

/**
 * Holds only the empty nested Callback interface, which has no methods.
 */
class UnityInterface {

    interface Callback
}
