/*
 * Response wrapper extending BaseRequest whose non-null data field carries one ActiveList page.
 */
package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

data class ActiveBean(
    val data: ActiveList
) : BaseRequest()
