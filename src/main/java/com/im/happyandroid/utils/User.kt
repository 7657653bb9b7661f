/*
 * Serializable value type holding a name, an email and an age, all private and read-only.
 */
package com.im.happyandroid.utils

import java.io.Serializable

data class User(
    private val name: String,
    private val email: String,
    private val age: Int
): Serializable
