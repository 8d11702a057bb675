package com.gg.uma.feature.myaccount.utils

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] between the rows of a My Account list: below every visible row but the last.
 * With [isParentParental] the divider keeps within the parent's horizontal padding; without it,
 * the divider spans the parent's full width.
 */
class DividerItemDecorator(
    private val divider: Drawable,
    private val isParentParental: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = if (isParentParental) parent.paddingLeft else 0
        val right = if (isParentParental) parent.width - parent.paddingRight else parent.width

        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
