/*
 * Wraps a nullable list of RechargeProduct, so readers must handle a null list as well as an empty
 * one.
 */
package com.im.happyandroid.bean

data class RechargeProductsData(
    val list: List<RechargeProduct>?
)
