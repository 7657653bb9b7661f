package com.im.happyandroid.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView

/** A list of labels, one of them selected; a tap selects a row and tells the listener. */
class CycleWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {

    interface WheelItemSelectedListener {
        fun onWheelItemSelected(position: Int)
    }

    private var labels: List<String> = emptyList()
    private var selected = 0
    private var alphaGradual = 1f
    private var wheelListener: WheelItemSelectedListener? = null
    private val labelAdapter = object : BaseAdapter() {
        override fun getCount() = labels.size
        override fun getItem(position: Int) = labels[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val tv = convertView as TextView? ?: TextView(context).apply { gravity = Gravity.CENTER; setPadding(0, 24, 0, 24) }
            tv.text = labels[position]
            tv.alpha = if (position == selected) 1f else alphaGradual
            return tv
        }
    }

    val selectLabel: String get() = labels.getOrElse(selected) { "" }

    init {
        divider = null
        adapter = labelAdapter
        setOnItemClickListener { _, _, position, _ ->
            setSelection(position)
            wheelListener?.onWheelItemSelected(position)
        }
    }

    fun setLabels(labels: List<String>?) {
        this.labels = labels ?: emptyList()
        if (selected >= this.labels.size) selected = 0
        labelAdapter.notifyDataSetChanged()
    }

    fun setAlphaGradual(alpha: Float) {
        alphaGradual = alpha
        labelAdapter.notifyDataSetChanged()
    }

    fun setOnWheelItemSelectedListener(listener: WheelItemSelectedListener) {
        wheelListener = listener
    }

    override fun setSelection(position: Int) {
        selected = position
        super.setSelection(position)
        labelAdapter?.notifyDataSetChanged()
    }
}
