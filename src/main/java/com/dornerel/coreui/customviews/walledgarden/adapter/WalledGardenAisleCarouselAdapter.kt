/*
 * Feeds aisle entries to a RecyclerView. Each row is inflated through data binding, given the
 * parent's context and the one shared click listener, and bound by position from list, which
 * setListItems or direct assignment can replace.
 */
package com.dornerel.coreui.customviews.walledgarden.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView
import com.dornerel.coreui.databinding.CoreUiWalledGardenAisleCarouselCategoryItemBinding

class WalledGardenAisleCarouselAdapter(
    var list: List<WalledGardenAisleUiData>,
    private val walledGardenAisleClickListener: WalledGardenAisleCarouselView.WalledGardenAisleClickListener,
) : RecyclerView.Adapter<AisleCarouselAdapterViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AisleCarouselAdapterViewHolder {

        // attachToRoot is false because RecyclerView attaches rows itself, and a null binding ends
        // in a thrown error that names the viewType.
        val viewBinding = DataBindingUtil.inflate<CoreUiWalledGardenAisleCarouselCategoryItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.core_ui_walled_garden_aisle_carousel_category_item,
            parent,
            false,
        )
            ?: throw IllegalAccessError("DataBinding Error for $viewType")

        return AisleCarouselAdapterViewHolder(viewBinding, parent.context, walledGardenAisleClickListener)
    }

    override fun onBindViewHolder(holder: AisleCarouselAdapterViewHolder, position: Int) {
        holder.onBindData(list[position])
    }

    fun setListItems(listItems: List<WalledGardenAisleUiData>) {
        // Stores a copy of the given items, so later changes to the caller's list do not reach the
        // adapter.
        list = listItems.toMutableList()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
