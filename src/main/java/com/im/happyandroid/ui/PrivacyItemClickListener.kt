/*
 * Click listener for the privacy dialog, bound to a SplashActivity; both handlers are empty.
 */
package com.im.happyandroid.ui

import com.im.happyandroid.privacy.PrivacyDialogFragment

class PrivacyItemClickListener(override val activity: SplashActivity) : PrivacyDialogFragment.OnItemClickListener {

    override fun onPositiveClick() {
    }

    override fun onNegativeClick() {
    }
}
