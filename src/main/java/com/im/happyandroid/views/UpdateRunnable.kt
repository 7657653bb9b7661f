/*
 * Runnable whose run method throws a NullPointerException on every call.
 */
package com.im.happyandroid.views

class UpdateRunnable : Runnable {
  override fun run() {
    throw NullPointerException()
  }
}
