package com.dornerel.mcommerce.android.adapters

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.ProductItemSubHeaderBinding
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Sub-header row of a product list: the sub-header models carry their text in description.
 */
class SubHeaderViewHolder(private val binding: ProductItemSubHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(productModel: ProductModel) {
        binding.subheader.text = productModel.description
        binding.executePendingBindings()
    }
}
