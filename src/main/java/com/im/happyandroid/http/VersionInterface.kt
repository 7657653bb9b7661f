/*
 * A singleton object with no members, so it holds no state.
 */
package com.im.happyandroid.http

object VersionInterface {  // 版本更新相关接口
}
