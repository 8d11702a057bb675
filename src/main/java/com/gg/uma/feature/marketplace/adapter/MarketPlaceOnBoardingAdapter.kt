/*
 * Shows a fixed list of onboarding carousel items, one data-bound row per item, and lets the
 * caller switch their accessibility importance all at once. Rows are inflated from one layout and
 * filled by OnBoardingAdapterViewHolder.
 */
package com.gg.uma.feature.marketplace.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.marketplace.model.MarketPlaceOnBoardingCarouselData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.MarketPlaceOnboardingCarouselItemBinding

class MarketPlaceOnBoardingAdapter(val list: List<MarketPlaceOnBoardingCarouselData>) :
    RecyclerView.Adapter<OnBoardingAdapterViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingAdapterViewHolder {
        // Creation fails at once if inflation yields no binding, rather than returning a holder
        // with no views.
        val viewBinding = DataBindingUtil.inflate<MarketPlaceOnboardingCarouselItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.market_place_onboarding_carousel_item,
            parent,
            false,
        ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
        return OnBoardingAdapterViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: OnBoardingAdapterViewHolder, position: Int) {
        holder.onBindData(list[position])
    }

    override fun getItemCount() = list.size
    /**
     * Writes the flag into every item, then rebinds all rows so each row is bound again with its
     * changed item; the list itself is read-only, but its items are mutable.
     */
    fun handleViewAccessibility(enabled: Boolean) {
        list.map { it.isImportantForAccessibility = enabled }
        notifyDataSetChanged()
    }
}
