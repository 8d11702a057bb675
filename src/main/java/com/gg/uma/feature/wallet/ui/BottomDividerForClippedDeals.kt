/*
 * Draws a divider drawable over the RecyclerView, under every visible child and also above the
 * first one, so the visible block is fully lined. The drawable is loaded once when the decoration
 * is built, and drawing happens after the items are drawn.
 */
package com.gg.uma.feature.wallet.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Add divider at the end of the recycler view items
 */
class BottomDividerForClippedDeals(context: Context, dividerRes: Int) : RecyclerView.ItemDecoration() {
    private val mDivider: Drawable?
    override fun onDrawOver(c: Canvas, parent: RecyclerView) {
        // Lines span the parent's width inside its horizontal padding. For a 1080 px wide list
        // with 32 px padding on each side, this gives left 32 and right 1048.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (mDivider != null) {
                // Index 0 is the first attached child view, not adapter position 0. With three
                // visible children, four lines are drawn.
                if (i == 0) {
                    //Top line of the first entry
                    val topY = child.top + params.topMargin
                    mDivider.setBounds(left, topY, right, topY + mDivider.intrinsicHeight)
                    mDivider.draw(c)
                }
                val bottomY = child.bottom + params.bottomMargin
                mDivider.setBounds(left, bottomY, right, bottomY + mDivider.intrinsicHeight)
                mDivider.draw(c)
            }
        }
    }

    /**
     * If the resource resolves to null, no lines are drawn.
     */
    init {
        mDivider = ContextCompat.getDrawable(context, dividerRes)
    }
}
