/*
 * Declares a class whose only member is an empty companion object.
 */
package com.im.happyandroid.http

class Url {

    companion object
}
