/*
 * Declares a singleton object named ExampleUsage with no members.
 */
package com.im.happyandroid.utils

object ExampleUsage {
}
