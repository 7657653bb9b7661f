/*
 * Wraps exactly one V2TIMMessage, exposed read-only, and holds nothing else.
 */
package com.im.happyandroid.im.event

import com.tencent.imsdk.v2.V2TIMMessage

class NewMessage(val v2TIMMessage: V2TIMMessage) {
}
