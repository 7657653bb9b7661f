/*
 * A value callback for a user full-info lookup in the IM SDK; on success it looks only at the
 * first entry of the list.
 */
package com.im.happyandroid.im.helper

import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

class UserAvatarCallback : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    override fun onError(code: Int, desc: String?) {
        throw NullPointerException()
    }

    override fun onSuccess(infos: List<V2TIMUserFullInfo>?) {
        val user = infos?.firstOrNull()
        user?.faceUrl
        throw NullPointerException()
    }
}
