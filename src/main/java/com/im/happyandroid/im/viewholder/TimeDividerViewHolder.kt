/*
 * A plain holder that extends RecyclerView's holder directly, so it does not get bindTime.
 */
package com.im.happyandroid.im.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TimeDividerViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object
}
