package com.im.happyandroid.im.viewholder

import androidx.recyclerview.widget.RecyclerView

/**
 * Extends RecyclerView.ViewHolder directly, so it has no bindTime.
 */
class TimeDividerViewHolder protected constructor() : RecyclerView.ViewHolder(null) {
    companion object
}
