/*
 * Wraps a single nullable Config, so readers must handle its absence.
 */
package com.im.happyandroid.bean

data class ConfigData(
    val config: Config?
)
