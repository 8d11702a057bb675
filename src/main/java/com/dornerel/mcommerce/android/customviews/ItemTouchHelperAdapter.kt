/*
 * Adapter hooks for moving an item between positions, dismissing one, and marking one pending
 * removal; the move hook returns a Boolean.
 */
package com.dornerel.mcommerce.android.customviews

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperAdapter {

    fun onItemMove(recyclerView: RecyclerView, fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int, recyclerView: RecyclerView)

    fun pendingRemoval(position: Int)
}
