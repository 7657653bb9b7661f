/*
 * Carries a single non-null integer id, the payload of CreateActive.
 */
package com.im.happyandroid.bean

data class CreateActiveData(
    val id: Int
)
