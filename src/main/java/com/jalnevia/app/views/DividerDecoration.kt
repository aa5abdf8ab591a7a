/*
 * Reserves height px below each item through getItemOffsets, then paints a band into that gap in
 * onDraw. An ItemDecoration's onDraw runs before the items are drawn, so the band lies in space
 * that no item covers.
 */
package com.jalnevia.app.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line of the given colour and height (px) under every item, inset by padStart and padEnd.
 */
class DividerDecoration(color: Int, private val height: Int, private val padStart: Int,
                        private val padEnd: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        outRect.set(0, 0, 0, height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The RecyclerView's own padding comes first, then the insets; e.g. width 1080, no
        // padding, padStart 16 and padEnd 16 give a band from 16 to 1064.
        val left = (parent.paddingLeft + padStart).toFloat()
        val right = (parent.width - parent.paddingRight - padEnd).toFloat()
        for (i in 0 until parent.childCount) {
            // Only attached children get a line; items not laid out get none.
            val bottom = parent.getChildAt(i).bottom.toFloat()
            c.drawRect(left, bottom, right, bottom + height, paint)
        }
    }
}
