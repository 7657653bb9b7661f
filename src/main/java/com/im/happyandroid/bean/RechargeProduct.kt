/*
 * Immutable value record holding a product's id, name, Double price and diamond amount.
 */
package com.im.happyandroid.bean

data class RechargeProduct(
    val id: Int,
    val name: String,
    val price: Double,
    val diamondAmount: Int
)
