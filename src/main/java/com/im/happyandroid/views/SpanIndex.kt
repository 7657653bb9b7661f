/*
 * Value holder for two start/end index pairs, kept intact by @Keep.
 */
package com.im.happyandroid.views

import androidx.annotation.Keep

@Keep
data class SpanIndex(
    val start1: Int,
    val end1: Int,
    val start2: Int,
    val end2: Int
)
