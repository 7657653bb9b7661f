/*
 * Holds one integer code, fixed at construction, for whoever receives it.
 */
package com.im.happyandroid.bean.event

class ReLoginEvent(val code: Int)
