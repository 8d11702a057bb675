/*
 * Feeds a horizontal row of search filters into a RecyclerView, with one of three holder kinds per
 * item chosen by its uiType. setData replaces the list, numbers the non-divider filters, and
 * rebinds every row. Persistent and faux filter holders get the whole list plus a position to bind
 * from. Clicks from either filter holder reach the one FilterClickListener along with the item's
 * adapter position.
 */
package com.gg.uma.feature.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.search.viewholder.FauxFilterViewHolder
import com.gg.uma.feature.search.viewholder.PersistentFilterViewHolder
import com.gg.uma.feature.search.viewholder.VerticalDividerLineViewHolder
import com.dornerel.mcommerce.android.databinding.ItemDynamicFauxFilterBinding
import com.dornerel.mcommerce.android.databinding.ItemPersistentFilterBinding
import com.dornerel.mcommerce.android.databinding.ViewHolderVerticalDividerLineBinding

class DynamicFilterAdapter(
    private var itemList: List<FilterUiModel>,
    private val searchResultsViewModel: SearchResultsViewModel,
    private val filterClickListener: FilterClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View types: 0 = persistent filter, 1 = faux filter, 2 = vertical divider line
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = ItemPersistentFilterBinding.inflate(inflater, parent, false)
                // The persistent filter holder reports only the filter; the position it is at in
                // this adapter is added here.
                lateinit var holder: PersistentFilterViewHolder
                // The holder is declared first so that the listener object can refer to it; the
                // position is then read when the click happens, not when the holder is made.
                holder = PersistentFilterViewHolder(binding, object : DynamicFilterTileAdapter.FilterClickListener {
                    override fun onFilterClicked(filterUiModel: FilterUiModel) {
                        filterClickListener.onFilterClicked(filterUiModel, holder.bindingAdapterPosition)
                    }
                }, searchResultsViewModel)
                holder
            }

            1 -> {
                val binding = ItemDynamicFauxFilterBinding.inflate(inflater, parent, false)
                FauxFilterViewHolder(binding, filterClickListener)
            }

            2 -> {
                val binding = ViewHolderVerticalDividerLineBinding.inflate(inflater, parent, false)
                VerticalDividerLineViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Values outside 0..2 make onCreateViewHolder throw, so every item must carry one of those
        // three types.
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holder as PersistentFilterViewHolder).onBindData(itemList, position)
            }

            1 -> {
                (holder as FauxFilterViewHolder).onBindData(itemList, position)
            }

            2 -> {
                (holder as VerticalDividerLineViewHolder).onBindData(itemList[position])
            }
        }
    }

    fun setData(data: List<FilterUiModel>) {
        itemList = data
        // The filtered copy holds the same objects as itemList, so these writes change the shown
        // items too. For example, [filter, divider, filter] gives both filters count 2, with
        // positions 1 and 2, and the divider keeps its old values.
        itemList.filter { it.uiType != 2 }.apply {
            forEachIndexed { index, filterUiModel ->
                filterUiModel.count = size
                filterUiModel.position = index + 1
            }
        }
        // Every row is rebound, since the counts and positions of all filters may have changed.
        notifyDataSetChanged()
    }

    /**
     * Returns the list last given to setData or the constructor, dividers included.
     */
    fun getFilterList(): List<FilterUiModel> {
        return itemList
    }

    interface FilterClickListener {
        fun onFilterClicked(filterUiModel: FilterUiModel, positionSelected: Int)
    }
}
