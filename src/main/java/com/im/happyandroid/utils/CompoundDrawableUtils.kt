/*
 * Puts a drawable resource beside a TextView's text by mapping a sealed Type side to the matching
 * slot of setCompoundDrawablesWithIntrinsicBounds. The other three slots get 0, which clears them.
 */
package com.im.happyandroid.utils

import android.widget.TextView

object CompoundDrawableUtils {
    fun setCompoundDrawable(textView: TextView, resId: Int) {
        // Because type is fixed to Right, every call puts resId in the third slot.
        val type: Type = Type.Right
        when (type) {
            Type.Left -> textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
            Type.Top -> textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
            Type.Right -> textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
            Type.Bottom -> textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, resId)
        }
    }

    sealed class Type {
        object Left : Type()

        object Top : Type()

        object Right : Type()

        object Bottom : Type()
    }
}
