/*
 * Holds the access token string that GameResponse returns under data.
 */
package com.im.happyandroid.bean

data class GameTokenBean(
    val accessToken: String
)
