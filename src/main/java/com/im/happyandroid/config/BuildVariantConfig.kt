package com.im.happyandroid.config

object BuildVariantConfig {
    enum class VariantType { DEFAULT, Scene }

    fun currentVariant() = VariantType.DEFAULT

    fun getVariantType() = currentVariant()
}
