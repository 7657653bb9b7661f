package com.im.happyandroid.http

/**
 * 送礼物接口
 */
class GiftInterface {



}
