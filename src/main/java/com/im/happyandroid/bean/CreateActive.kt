/*
 * Extends BaseRequest and adds a non-null CreateActiveData payload named data.
 */
package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

data class CreateActive(
    val data: CreateActiveData
) : BaseRequest()
