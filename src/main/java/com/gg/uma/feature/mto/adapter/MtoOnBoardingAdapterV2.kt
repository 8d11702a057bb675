/*
 * Shows onboarding carousel pages in a RecyclerView, one item per list entry. Each item is
 * inflated from the carousel layout through data binding and filled by
 * OnBoardingAdapterViewHolder. handleViewAccessibility sets every entry's accessibility flag and
 * rebinds all items so the change shows.
 */
package com.gg.uma.feature.mto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.mto.model.MtoOnBoardingCarouselDataV2
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemMtoOnboardingCarouselBinding

class MtoOnBoardingAdapterV2(val list: List<MtoOnBoardingCarouselDataV2>) :
    RecyclerView.Adapter<OnBoardingAdapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingAdapterViewHolder {
        val viewBinding: ItemMtoOnboardingCarouselBinding? =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_mto_onboarding_carousel,
                parent,
                false
            )
        // If inflation yields no binding, holder creation throws an error that names the view type
        // instead of returning a holder.
        return viewBinding?.let { OnBoardingAdapterViewHolder(it) }
            ?: throw IllegalAccessError("DataBinding Error for $viewType")
    }

    override fun onBindViewHolder(holder: OnBoardingAdapterViewHolder, position: Int) {
        holder.onBindData(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun handleViewAccessibility(enabled: Boolean) {
        list.forEach { it.isImportantForAccessibility = enabled }
        // The flag lives in the data objects, so items already on screen keep the old value until
        // this full rebind.
        notifyDataSetChanged()
    }
}
