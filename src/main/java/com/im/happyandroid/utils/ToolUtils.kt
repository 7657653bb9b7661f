/*
 * Empty class with no members and no behaviour.
 */
package com.im.happyandroid.utils

class ToolUtils {
}
