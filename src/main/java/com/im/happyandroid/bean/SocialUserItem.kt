/*
 * Immutable social-user record; being a data class, it gets equality, copy() and toString()
 * generated from these properties.
 */
package com.im.happyandroid.bean

/**
 * All nineteen properties are non-null and have no defaults, so every value must be given.
 */
data class SocialUserItem(
    val age: Int,
    val avatar: String,
    val city: String,
    val height: Int,
    val nickname: String,
    val online: Boolean,
    val province: String,
    val signature: String,
    val unionId: Int,
    val unionName: String,
    val userId: Int,
    val verified: Boolean,
    val weight: Int,
    val isBlocked: Boolean,
    val isBlocking: Boolean,
    val isFollowed: Boolean,
    val isFollowing: Boolean,
    val remark: String,
    val specialFlag: Boolean
)
