/*
 * Shows a single-choice row of chips for AisleUiData items, all built by
 * AisleL4CarouselViewHolder, and reports the chosen item to the click listener.
 * lastCheckedPosition holds the checked index, and preSelectedPosition holds a pending choice from
 * submitData that the next bind reports and applies. Tapping a chip moves the check, updates the
 * items' isSelected flags and rebinds the old and new rows.
 */
package com.gg.uma.feature.browsebyaisle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.browsebyaisle.viewholder.AisleL4CarouselViewHolder
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAisleL4CarouselCategoryItemBinding

/**
 * AisleL4CarouselAdapter is used to show Aisle Carousel items
 */
class AisleL4CarouselAdapter (
    private var itemList: List<AisleUiData>,
    private val onClick: OnClick<BaseUiModel>
) : RecyclerView.Adapter<BaseViewHolder<AisleUiData>>() {

    /**
     * Zero means nothing is pending, so index 0 cannot be requested this way; it is already the
     * default checked index.
     */
    var preSelectedPosition = 0
    var lastCheckedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AisleUiData> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.viewholder_aisle_l4_carousel_category_item -> {
                val binding = DataBindingUtil.inflate<ViewholderAisleL4CarouselCategoryItemBinding>(
                    layoutInflater, viewType, parent, false
                )
                binding?.let {
                    AisleL4CarouselViewHolder(binding, onClick)
                }
            }

            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")

    }

    override fun onBindViewHolder(holder: BaseViewHolder<AisleUiData>, position: Int) {

        // A pending pre-selected position is reported to the click listener once and becomes the checked position
        if ( preSelectedPosition  != 0) {
            this.onClick.onClick(itemList[preSelectedPosition], preSelectedPosition, "", holder.itemView)
            lastCheckedPosition = preSelectedPosition
            preSelectedPosition = 0
        }

        // Binding row 0 marks the checked item selected, including after a pre-selection or a new
        // list.
        if ( position == 0) { itemList[lastCheckedPosition].isSelected = true }
        holder.onBindData(itemList[position])



        // The cast holds because onCreateViewHolder only builds AisleL4CarouselViewHolder.
        val binding = (holder as AisleL4CarouselViewHolder).viewBinding
        binding.chip.isChecked = position == lastCheckedPosition
        binding.chip.setOnClickListener {
            // Tapping the chip that is already checked does not call the listener again, but the
            // flags and rows below are still refreshed. position is the value captured when this
            // row was bound.
            if (position != lastCheckedPosition) {
                onClick.onClick(itemList[position], position, "", holder.itemView)
            }
            val previousPosition = lastCheckedPosition
            lastCheckedPosition = position
            itemList[previousPosition].isSelected = false
            itemList[lastCheckedPosition].isSelected = true
            notifyItemChanged(previousPosition)
            notifyItemChanged(lastCheckedPosition)
        }

    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun submitData(itemList: List<AisleUiData>, preSelectedPosition: Int = 0){
        this.itemList = itemList
        this.preSelectedPosition = preSelectedPosition
        // Keeps the checked index inside the new list: index 5 with a three-item list resets to 0.
        // The full refresh then lets the next bind apply the pending pre-selection.
        if (lastCheckedPosition >= itemList.size) lastCheckedPosition = 0

        notifyDataSetChanged()
    }

}
