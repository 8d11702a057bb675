/*
 * Fills one product row of the last-purchase strip. Its data includes the product, the last-row
 * flag and the count of items beyond the first five. Clicks go to a listener held on
 * QuickBasketBannerAdapter.
 */
package com.gg.uma.feature.reusableui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderQuickStartLastPurchaseItemBinding
import com.dornerel.mcommerce.android.model.ProductModel

class QuickStartLastPurchaseViewHolder(val binding: ViewholderQuickStartLastPurchaseItemBinding) : RecyclerView.ViewHolder(binding.root) {

  fun onBindData(data: ProductModel,isLastItem : Boolean,totalItems : Int, position: Int) {
    binding.apply {
      product = data
      this.isLastItem = isLastItem
      // This is the count of items past the first five. For example, 9 products give "4".
      remainingItems = (totalItems - 5).toString()
      this.totalItems = totalItems
      this.inStoreLastPurchaseItemContainer.setOnClickListener {
        // The listener is read from a static slot on QuickBasketBannerAdapter, and the safe call
        // makes the tap do nothing when it is unset.
        QuickBasketBannerAdapter.itemClickListener?.onItemClickListener()
      }
      // Only the first row's description adds the list size. With 7 products it reads "Milk, image
      // List with 7 items".
      binding.productImg.contentDescription = "${data.description}, image ${if(position==0) "List with $totalItems items" else ""}"
    }

  }

}
