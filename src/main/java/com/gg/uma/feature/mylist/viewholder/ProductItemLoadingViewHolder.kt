/*
 * Wraps the loading placeholder layout as a RecyclerView row; it binds no data and adds no
 * behavior.
 */
package com.gg.uma.feature.mylist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.ProductItemLoadingPlaceholderBinding

class ProductItemLoadingViewHolder(private val binding: ProductItemLoadingPlaceholderBinding) :
    RecyclerView.ViewHolder(binding.root) {
}
