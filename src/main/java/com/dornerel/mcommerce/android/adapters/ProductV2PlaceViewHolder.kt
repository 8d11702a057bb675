package com.dornerel.mcommerce.android.adapters

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.ProductItemV2PlaceholderBinding
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Placeholder card shown in a product list while its product is loading; it shows no product data.
 */
class ProductV2PlaceViewHolder(private val binding: ProductItemV2PlaceholderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    @Suppress("UNUSED_PARAMETER")
    fun bind(productModel: ProductModel) {
        binding.executePendingBindings()
    }
}
