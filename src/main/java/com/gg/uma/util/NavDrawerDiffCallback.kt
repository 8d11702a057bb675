/*
 * Tells DiffUtil how an old and a new list of navigation drawer items differ, so a RecyclerView
 * adapter rebinds only changed rows. Note that the constructor takes the new list first and the
 * old list second.
 */
package com.gg.uma.util

import androidx.recyclerview.widget.DiffUtil
import com.dornerel.mcommerce.android.model.NavDrawerItem

/**
 * @property oldList Specify the old list
 * @property newList Specify the new list
 */
class NavDrawerDiffCallback(val newList: List<NavDrawerItem>, val oldList: List<NavDrawerItem>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents count as equal when both items print the same toString, so a field that
        // toString leaves out never triggers a rebind.
        return oldList[oldItemPosition].toString() == newList[newItemPosition].toString()
    }
}
