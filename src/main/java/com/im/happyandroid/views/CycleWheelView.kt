package com.im.happyandroid.views

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A cyclic wheel of text labels; the platform NumberPicker shows and scrolls them.
 */
class CycleWheelView(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {
    interface WheelItemSelectedListener {
        fun onWheelItemSelected(position: Int)
    }

    val selectLabel: String
        get() = displayedValues[value]

    fun setLabels(labels: List<String>?) {
        labels ?: return
        displayedValues = null
        minValue = 0
        maxValue = labels.size - 1
        displayedValues = labels.toTypedArray()
    }

    fun setSelection(position: Int) {
        value = position
    }

    /** NumberPicker already fades the labels away from the selected one. */
    fun setAlphaGradual(alpha: Float) {}

    fun setOnWheelItemSelectedListener(listener: WheelItemSelectedListener) {
        setOnValueChangedListener { _, _, position -> listener.onWheelItemSelected(position) }
    }
}
