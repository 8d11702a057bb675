/*
 * Shows the row of filter chips above search results. Items whose uiType is 0 bind to
 * PersistentFilterViewHolder, which gets the click listener and the view model, and items whose
 * uiType is 1 bind to a vertical divider. setData swaps in a new list and renumbers it before a
 * full redraw, and getFilterList hands back the current list.
 */
package com.gg.uma.feature.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.search.viewholder.PersistentFilterViewHolder
import com.gg.uma.feature.search.viewholder.VerticalDividerLineViewHolder
import com.dornerel.mcommerce.android.databinding.ItemPersistentFilterBinding
import com.dornerel.mcommerce.android.databinding.ViewHolderVerticalDividerLineBinding

/**
 * Adapter to draw Persistent filters tile
 */
class DynamicFilterTileAdapter(
    private var itemList: List<FilterUiModel>,
    private val searchResultsViewModel: SearchResultsViewModel,
    private val filterClickListener: FilterClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).run {
            // View types are the items' uiType values. Any value other than 0 or 1 throws
            // IllegalArgumentException, so every item passed in must carry one of them.
            when (viewType) {
                0 -> PersistentFilterViewHolder(
                    ItemPersistentFilterBinding.inflate(
                        this, parent, false
                    ), filterClickListener, searchResultsViewModel
                )

                1 -> VerticalDividerLineViewHolder(
                    ViewHolderVerticalDividerLineBinding.inflate(
                        this,
                        parent,
                        false
                    )
                )

                else -> throw IllegalArgumentException("Invalid View type:$viewType")
            }
        }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The filter holder receives the whole list with the position, not a single item.
            0 -> (holder as PersistentFilterViewHolder).onBindData(
                itemList,
                position
            )

            1 -> (holder as VerticalDividerLineViewHolder).onBindData(
                itemList[position]
            )
        }
    }

    fun setData(data: List<FilterUiModel>) {
        itemList = data
        // Dividers are skipped when numbering: for a chip, two tiles, a divider and another chip,
        // positions run 1 to 4 and each count is 4.
        val realFilters = data.filter { it.uiType != 1 }
        realFilters.forEachIndexed { index, filterUiModel ->
            filterUiModel.count = realFilters.size
            filterUiModel.position = index + 1
        }
        notifyDataSetChanged()
    }

    fun getFilterList() = itemList

    /**
     * Listener for filter item click
     */
    interface FilterClickListener {
        /**
         * Called when any filter item click
         * @param filterUiModel The filter item selected
         */
        fun onFilterClicked(filterUiModel: FilterUiModel)
    }
}
