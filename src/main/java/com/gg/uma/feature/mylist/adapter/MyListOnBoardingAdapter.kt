/*
 * Shows onboarding carousel pages, one MyListOnBoardingCarouselData per page, all inflated from a
 * single layout whatever the view type. handleViewAccessibility writes one flag onto every page
 * model and then notifies a full data change, so each page is bound again with the new flag.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.mylist.model.MyListOnBoardingCarouselData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderMyListOnboardingCarouselItemBinding

class MyListOnBoardingAdapter(val list: List<MyListOnBoardingCarouselData>) : RecyclerView.Adapter<OnBoardingAdapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingAdapterViewHolder {
        val binding = DataBindingUtil.inflate<ViewholderMyListOnboardingCarouselItemBinding>(LayoutInflater.from(parent.context),
            R.layout.viewholder_my_list_onboarding_carousel_item, parent, false)
            ?: throw IllegalAccessError("DataBinding Error for $viewType")

        return OnBoardingAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OnBoardingAdapterViewHolder, position: Int) {
        holder.onBindData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The flag is written into the same model objects the caller passed to the constructor, so
     * those objects change too.
     */
    fun handleViewAccessibility(isImportant: Boolean) {
        list.forEach {
            it.isImportantForAccessibility = isImportant
        }
        notifyDataSetChanged()
    }
}
