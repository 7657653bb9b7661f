/*
 * Wraps a TIMMessageBean as the data payload of a BaseRequest subclass.
 */
package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

data class TIMMsgBean(val data: TIMMessageBean): BaseRequest()
