/*
 * Carries a nullable PackageConfigData payload as a BaseRequest subclass.
 */
package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

data class PackageConfigResponse(
    val data: PackageConfigData?,
) : BaseRequest()
