package com.im.happyandroid.views

import android.content.Context
import android.widget.Toast

/** Short toasts: a hint, or an error. */
object Utils {
    fun message(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

    fun error(context: Context, text: String) = message(context, text)
}
