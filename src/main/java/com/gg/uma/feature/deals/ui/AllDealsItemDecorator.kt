package com.gg.uma.feature.deals.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.R

/**
 * Even spacing of a deals grid: each card gets half the gap on both sides, so columns are
 * separated by a full gap, and a full gap below.
 */
class AllDealsItemDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val gap = view.resources.getDimensionPixelSize(R.dimen.margin_8)
        if (parent.layoutManager is GridLayoutManager) {
            outRect.left = gap / 2
            outRect.right = gap / 2
        }
        outRect.bottom = gap
    }
}
