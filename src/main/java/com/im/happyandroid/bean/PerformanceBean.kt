/*
 * A performance record tied to a gift: title and all gift fields are required, the rest may be
 * null, and only id is mutable.
 */
package com.im.happyandroid.bean

data class PerformanceBean(
    var id: Int,
    val userId: Int? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val title: String,
    val description: String? = null,
    val giftId: Int,
    val giftName: String,
    val giftIcon: String,
    val giftQuantity: Int,
    val status: Int? = null,
    val createdAt: String? = null,
) {

}
