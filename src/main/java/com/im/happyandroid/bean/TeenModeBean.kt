/*
 * Wraps TeenModeData in a BaseRequest subclass; generated equality compares only data.
 */
package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

data class TeenModeBean(val data: TeenModeData) : BaseRequest()
