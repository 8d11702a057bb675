/*
 * Binds one product tile inside the quick-basket banner, passes last-item and count values to the
 * layout, and sends taps to a listener held on QuickBasketBannerAdapter.
 */
package com.gg.uma.feature.personalization.quickadd.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBasketBannerItemBinding
import com.dornerel.mcommerce.android.model.ProductModel

class QuickBasketBannerItemViewHolder(val binding: ViewholderQuickBasketBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBindData(data : ProductModel, isLastItem: Boolean, totalItems: Int, position: Int){
        binding.product = data
        binding.isLastItem = isLastItem
        // This is the count beyond five items, so 8 items gives "3".
        binding.remainingItems = (totalItems-5).toString()
        binding.totalItems = totalItems
        binding.qbItemContainer.setOnClickListener { QuickBasketBannerAdapter.itemClickListener?.onItemClickListener() }

        // Only position 0 announces the list size, as in "Milk, image List with 8 items", while
        // other tiles end in ", image ".
        binding.quickBasketImg.contentDescription = data.description + ", image " +
                if (position == 0) "List with $totalItems items" else ""
    }

}
