/*
 * Holds configuration option lists, a string and several Page entries; every field is nullable
 * with a null default, so any subset may be absent.
 */
package com.im.happyandroid.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties, so Config can be
 * passed between Android components.
 */
@Parcelize
data class Config(
    val career: List<String>? = null,
    val height: List<String>? = null,
    val tags: List<String>? = null,
    val weight: List<String>? = null,
    val complaint: List<String>? = null,
    val secret: String? = null,
    val pages: List<Page>? = null,
    val chargeRule: Page? = null,
    val servicePage: Page? = null,
    val privacyRule: Page? = null,
    val protocolRule: Page? = null,
    val guideRule:Page? = null,
):Parcelable
