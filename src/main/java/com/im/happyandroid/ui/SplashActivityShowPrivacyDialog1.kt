package com.im.happyandroid.ui

import com.im.happyandroid.privacy.PrivacyDialogFragment

/**
 * The privacy dialog's listener: the splash that decline finishes and agree routes on.
 */
class SplashActivityShowPrivacyDialog1(override val activity: SplashActivity) : PrivacyDialogFragment.OnItemClickListener
