/*
 * Binds a list of AisleUiData to a RecyclerView, where each item's uiType is a layout resource id
 * that picks one of two carousel view holders. Both holders get the same click listener and
 * deal-count flag. getItemViewType passes that id to onCreateViewHolder, and onBindViewHolder
 * hands the item at the position to its holder. submitData swaps the list and stamps every item
 * with the list size and its one-based position.
 */
package com.gg.uma.feature.browsebyaisle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.browsebyaisle.viewholder.AisleCarouselViewHolder
import com.gg.uma.feature.browsebyaisle.viewholder.CategoryAisleCarouselViewHolder
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCarouselCategoryItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCarouselItemBinding

/**
 * AisleCarouselAdapter is used to show Aisle Carousel items
 */
class AisleCarouselAdapter(
    private var itemList: List<AisleUiData>,
    private val onClick: OnClick<BaseUiModel>,
    private val showDealCount: Boolean
) : RecyclerView.Adapter<BaseViewHolder<AisleUiData>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AisleUiData> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is the item's uiType, so it is also the layout to inflate; the view is not
        // attached to parent because RecyclerView adds it itself. An unknown id throws
        // IllegalArgumentException, and a null binding falls through the let to the
        // IllegalAccessError below.
        return when (viewType) {
            R.layout.viewholder_aisle_carousel_item -> {
                val binding = DataBindingUtil.inflate<ViewholderAisleCarouselItemBinding>(
                    layoutInflater, viewType, parent, false
                )
                binding?.let {
                    AisleCarouselViewHolder(binding, onClick, showDealCount)
                }
            }

            R.layout.viewholder_aisle_carousel_category_item -> {
                val binding = DataBindingUtil.inflate<ViewholderAisleCarouselCategoryItemBinding>(
                    layoutInflater, viewType, parent, false
                )
                binding?.let {
                    CategoryAisleCarouselViewHolder(binding, onClick, showDealCount)
                }
            }

            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")

    }

    override fun onBindViewHolder(holder: BaseViewHolder<AisleUiData>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Only the stored list and the item fields change here. For three items, count becomes 3 on
     * each item and position becomes 1, 2 and 3.
     */
    fun submitData(itemList: List<AisleUiData>){
        this.itemList = itemList
        for ((index, value) in itemList.withIndex()){
            value.count = itemList.size
            value.position = index + 1
        }
    }

}
