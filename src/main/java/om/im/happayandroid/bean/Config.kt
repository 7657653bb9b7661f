/*
 * Holds app configuration as lists, a secret string and Page entries; every field is nullable and
 * defaults to null, so a partial Config can be built.
 */
package om.im.happayandroid.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a Config can be put into an Intent or Bundle.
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
    val servicePage: Page? = null
) : Parcelable
