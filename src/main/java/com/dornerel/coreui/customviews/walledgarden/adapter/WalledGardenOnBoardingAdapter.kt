/*
 * Shows a fixed list of onboarding entries in a RecyclerView. Rows are inflated from the carousel
 * item layout with data binding, wrapped in OnBoardingAdapterViewHolder and bound by position. The
 * list is a read-only property set at construction, and the adapter has no setter to swap it.
 */
package com.dornerel.coreui.customviews.walledgarden.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenOnBoardingData
import com.dornerel.coreui.databinding.CoreUiWalledGardenCarouselItemBinding

class WalledGardenOnBoardingAdapter(
    val list: List<WalledGardenOnBoardingData>,
) : RecyclerView.Adapter<OnBoardingAdapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingAdapterViewHolder {

        // A null binding result ends in a thrown error that names the viewType.
        val viewBinding = DataBindingUtil.inflate<CoreUiWalledGardenCarouselItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.core_ui_walled_garden_carousel_item,
            parent,
            false,
        )
            ?: throw IllegalAccessError("DataBinding Error for $viewType")

        return OnBoardingAdapterViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: OnBoardingAdapterViewHolder, position: Int) {
        holder.onBindData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
