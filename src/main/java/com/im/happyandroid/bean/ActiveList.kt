/*
 * One page of PerformanceBean entries, alongside a total count and page number.
 */
package com.im.happyandroid.bean

data class ActiveList(
    val list: List<PerformanceBean>,
    val total: Int,
    val page: Int
)
