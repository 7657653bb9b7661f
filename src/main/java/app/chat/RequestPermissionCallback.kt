package app.chat

import com.im.happyandroid.callback.PermissionCallBack

/**
 * A permission answer told as success or failure.
 */
interface RequestPermissionCallback : PermissionCallBack {
    fun onSuccess()

    fun onFailure()

    override fun onGranted() = onSuccess()

    override fun onDenied() = onFailure()
}
