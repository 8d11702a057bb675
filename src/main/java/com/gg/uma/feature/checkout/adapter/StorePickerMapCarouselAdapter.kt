/*
 * Reuses the store card layout but sizes each card to nearly the full screen width for a carousel,
 * and gives focus to the selected card. Binding runs the base card setup first, then replaces the
 * root layout params.
 */
package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dornerel.mcommerce.android.databinding.LayoutStorePickerCardBinding
import com.dornerel.mcommerce.android.model.DugObject
import kotlin.math.roundToInt

class StorePickerMapCarouselAdapter(private val isFromHome: Boolean) :
    StorePickerAdapter(isFromHome) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreCardViewHolder {
        val binding =
            LayoutStorePickerCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreCardMapViewHolder(binding)
    }

    inner class StoreCardMapViewHolder(private val binding: LayoutStorePickerCardBinding) :
        StoreCardViewHolder(binding) {
        override fun bind(dugObject: DugObject, position: Int) {
            super.bind(dugObject, position)
            // Gaps are in dp converted to pixels, e.g. at density 2.0 on a 1080 px wide screen
            // they are 50 and 32 px, giving a 998 px card.
            val density = binding.root.resources.displayMetrics.density
            val leftGap = 25 * density
            val rightGap = 16 * density

            val deviceWidth = binding.root.resources.displayMetrics.widthPixels

            val cardWidth = deviceWidth - leftGap - rightGap
            //setting the screen width to item card layout
            val params = ViewGroup.MarginLayoutParams(cardWidth.roundToInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            // Replaces the params wholesale, so any margins from the inflated layout are dropped.
            binding.root.layoutParams = params
            if (dugObject.isSelected) {
                binding.root.requestFocus()
            }
        }
    }
}
