/*
 * Response whose nullable data holds RechargeProductsData, giving a null check before the product
 * list is reached; it also inherits BaseRequest's members.
 */
package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

data class RechargeProductsResponse(val data: RechargeProductsData?): BaseRequest()
