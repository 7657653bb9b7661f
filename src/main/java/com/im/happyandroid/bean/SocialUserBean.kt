/*
 * Holds a non-null list of SocialUserItem entries together with page, size and total integer
 * counts.
 */
package com.im.happyandroid.bean

data class SocialUserBean(
    val list: List<SocialUserItem>,
    val page: Int,
    val size: Int,
    val total: Int
)
