/*
 * Response carrying exactly one non-null SocialUserItem in data, alongside whatever BaseRequest
 * contributes.
 */
package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

data class RelationShipBean(
    val data: SocialUserItem
): BaseRequest()
