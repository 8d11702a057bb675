package com.dornerel.mcommerce.android.adapters

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.model.NavDrawerItem
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.gg.uma.util.NavDrawerDiffCallback
import java.util.ArrayList

/**
 * The side drawer's list: a header row at position 0, one row per nav item, and a footer row last.
 * Subclasses build and bind the rows.
 */
abstract class NavDrawerListAdapter(
    context: Context,
    var navDrawerItems: ArrayList<NavDrawerItem>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val loginPrefs = LoginPreferences(context)

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> TYPE_HEADER
        itemCount - 1 -> TYPE_FOOTER
        else -> TYPE_ITEM
    }

    /**
     * Replaces the nav items, updating only the rows that changed.
     */
    fun refreshListData(list: ArrayList<NavDrawerItem>) {
        val diffResult = DiffUtil.calculateDiff(NavDrawerDiffCallback(list, navDrawerItems ?: arrayListOf()))
        navDrawerItems = list
        // The item rows sit one below their list index, after the header.
        diffResult.dispatchUpdatesTo(object : androidx.recyclerview.widget.ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + 1, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + 1, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + 1, toPosition + 1)
            override fun onChanged(position: Int, count: Int, payload: Any?) =
                notifyItemRangeChanged(position + 1, count, payload)
        })
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val TYPE_FOOTER = 2
    }
}
