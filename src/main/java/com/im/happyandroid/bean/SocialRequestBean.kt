/*
 * Response carrying one non-null SocialUserBean in data, alongside whatever BaseRequest
 * contributes.
 */
package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

data class SocialRequestBean(
    val data: SocialUserBean
): BaseRequest()
