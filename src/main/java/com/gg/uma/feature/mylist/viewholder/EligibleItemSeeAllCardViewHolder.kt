/*
 * Plain RecyclerView holder for a see-all card. onBindData only attaches the supplied listener to
 * its call-to-action and binds no model data.
 */
package com.gg.uma.feature.mylist.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.ItemEligibleSeeAllCardViewBinding

class EligibleItemSeeAllCardViewHolder(
    private val binding: ItemEligibleSeeAllCardViewBinding,
    private val onClick: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {
    fun onBindData() {
        binding.seeAllEligibleItemsCta.setOnClickListener(onClick)
    }
}
