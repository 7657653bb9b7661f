package com.im.happyandroid.ui.gift

/**
 * On confirm, sends the detail's gift the given number of times.
 */
internal typealias OnViewCreatedLightingListener = SendGiftConfirmListener
