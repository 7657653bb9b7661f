package com.im.happyandroid.ui.settings

import com.im.happyandroid.callback.PublicInterfaceResultCallBack

/**
 * Answer to the account deactivation: onSuccess, or showDestroyFailure.
 */
interface AccountDeleteConfirmListener : PublicInterfaceResultCallBack {
    fun showDestroyFailure()
}
