package com.gg.uma.feature.wallet.adapter

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of [recyclerView] drawn over the list while the
 * section scrolls under it. [isHeader] tells which adapter positions are headers. With
 * [shouldPushHeader] the next header pushes the stuck one up as it arrives; otherwise it is simply
 * replaced. [onHeaderChanged] runs whenever another header becomes the stuck one.
 */
class StickyItemDecoration(
    private val recyclerView: RecyclerView,
    private val shouldPushHeader: Boolean,
    private val isHeader: (itemPosition: Int) -> Boolean,
    private val onHeaderChanged: () -> Unit,
) : RecyclerView.ItemDecoration() {

    private var stickyHeaderPosition = RecyclerView.NO_POSITION
    private var stickyHeaderView: View? = null

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return

        // The stuck header is the nearest header at or above the first visible row.
        val headerPosition = (topChildPosition downTo 0).firstOrNull { isHeader(it) } ?: return
        val header = getHeaderView(headerPosition) ?: return

        val childInContact = getChildInContact(parent, header.bottom, headerPosition)
        if (shouldPushHeader && childInContact != null &&
            isHeader(parent.getChildAdapterPosition(childInContact))
        ) {
            canvas.save()
            canvas.translate(0f, (childInContact.top - header.height).toFloat())
            header.draw(canvas)
            canvas.restore()
        } else {
            header.draw(canvas)
        }
    }

    /**
     * Binds the header at [headerPosition] into a view of its own, reusing it while the same
     * header stays stuck.
     */
    private fun getHeaderView(headerPosition: Int): View? {
        if (headerPosition == stickyHeaderPosition && stickyHeaderView != null) return stickyHeaderView
        val adapter = recyclerView.adapter ?: return null
        if (headerPosition >= adapter.itemCount) return null
        val holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(headerPosition))
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, headerPosition)
        fixLayoutSize(holder.itemView)
        stickyHeaderView = holder.itemView
        stickyHeaderPosition = headerPosition
        onHeaderChanged()
        return stickyHeaderView
    }

    /**
     * The row under the bottom edge of the stuck header, other than the header itself.
     */
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int, headerPosition: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.bottom > contactPoint && child.top <= contactPoint &&
                parent.getChildAdapterPosition(child) != headerPosition
            ) {
                return child
            }
        }
        return null
    }

    /**
     * Measures and lays out the header at the list's width, as it is never attached to it.
     */
    private fun fixLayoutSize(view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.height, View.MeasureSpec.UNSPECIFIED)
        val layoutParams = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec, recyclerView.paddingLeft + recyclerView.paddingRight, layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec, recyclerView.paddingTop + recyclerView.paddingBottom, layoutParams.height
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
