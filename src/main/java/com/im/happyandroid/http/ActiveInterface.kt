package com.im.happyandroid.http

/**
 * 活跃用户(在线状态)管理接口
 */
class ActiveInterface {

}
