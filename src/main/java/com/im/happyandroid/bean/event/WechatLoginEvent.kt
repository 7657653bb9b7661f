/*
 * Copies the nullable constructor code into a mutable property callers may overwrite.
 */
package com.im.happyandroid.bean.event

class WechatLoginEvent(wxCode: String?) {
    var code: String? = null

    init {
        code = wxCode
    }
}
