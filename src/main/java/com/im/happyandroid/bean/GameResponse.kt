/*
 * Response that carries the game access token in data and extends BaseRequest.
 */
package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

data class GameResponse(
    val data: GameTokenBean
) : BaseRequest()
