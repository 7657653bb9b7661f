/*
 * Mutable media description whose properties are all var with defaults; height and width start at
 * 200, not zero.
 */
package com.im.happyandroid.bean

data class MediaResource(
    var path: String? = null,
    var height: Int = 200,
    var width: Int = 200,
    var size: Int = 0,
    var name: String? = null,
    var format: String? = null,
    var md5: String? = null,
    var second: Int = 0,
    var coverUrl: String? = null,
    ) {
}
