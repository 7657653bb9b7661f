/*
 * Declares a class named AnimationUtils with no members.
 */
package com.im.happyandroid.utils

class AnimationUtils {
}
