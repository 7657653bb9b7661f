/*
 * Lists report reasons as radio buttons in a plain RecyclerView and keeps at most one checked
 * through selectedPosition. A tap stores the new position and rebinds the old and new rows so only
 * the new one shows checked, then passes the position and text to onItemSelected.
 * onComplaintSelected calls the same handler from outside without changing the selection.
 */
package com.im.happyandroid.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.GiftReportHandler
import om.im.happayandroid.R

class ReportAdapter(
    val complaints: List<String>,
    private val onItemSelected: GiftReportHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * RecyclerView.NO_POSITION (-1) means nothing is selected; otherwise this holds an index into
     * complaints.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemCount(): Int = complaints.size

    fun onComplaintSelected(position: Int, complaint: String) = onItemSelected(position, complaint)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        try {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_report_reason, parent, false)
            return ReportViewHolder(view)
        }catch (e: Exception){
            e.toString()
            throw e
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ReportViewHolder
        val data = complaints
        try {
            if (position in 0 until data.size) {
                val item = data[position]
                viewHolder.radioButton.text = item
                // Checked state is set on every bind because recycled RadioButtons keep the state
                // of the row they showed before.
                viewHolder.radioButton.isChecked = (position == selectedPosition)

                val handler = View.OnClickListener {
                    val oldSelectedPosition = selectedPosition
                    selectedPosition = position

                    // The old row is refreshed only if one existed. For example, a first tap on
                    // row 2 refreshes row 2 alone, and a later tap on row 0 refreshes rows 2 and
                    // 0.
                    if (oldSelectedPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(oldSelectedPosition)
                    }
                    notifyItemChanged(position)

                    onItemSelected(position, item)
                }

                viewHolder.radioButton.setOnClickListener(handler)

            }else{
                data.size
            }
        }catch (e: Exception){
            e.toString()
        }
    }
    /**
     * Looks up the RadioButton once per holder so binding does not search the view tree again.
     */
    class ReportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton = itemView.findViewById(R.id.rb_report_reason)
    }

    companion object
}
