/*
 * Draws a divider drawable under each attached RecyclerView child, spanning the parent's width
 * inside its left and right padding. Because it draws in onDraw, the dividers are painted before
 * the item views, so they sit behind item content.
 */
package com.gg.uma.util

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val divider: Drawable?, val lastItemDecorated: Boolean = true, val isOfferAvailable : Boolean = false) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // childCount counts only attached child views, not adapter items. When lastItemDecorated
        // is false the loop stops one child early, so with 3 children dividers go under indices 0
        // and 1 only.
        val childCount = if (lastItemDecorated) parent.childCount else parent.childCount - 1

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // No divider under the item at adapter position 1 when an offer is shown
            if ((parent.getChildAdapterPosition(child) == 1) && isOfferAvailable) {
                continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // The divider starts at the child's bottom margin edge and is as tall as the
            // drawable's intrinsic height; a null divider gives zero height and the null-checked
            // calls draw nothing.
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }
}
