/*
 * Registers the app's Glide module for annotation processing and keeps Glide's default
 * configuration.
 */
package com.im.happyandroid.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule() {

}
