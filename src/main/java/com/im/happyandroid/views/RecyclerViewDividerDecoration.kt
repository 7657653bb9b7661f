package com.im.happyandroid.views

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Insets each row by sidePadding left and right and puts spacing below it. */
class RecyclerViewDividerDecoration(context: Context, private val sidePadding: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(sidePadding, 0, sidePadding, spacing)
    }
}
