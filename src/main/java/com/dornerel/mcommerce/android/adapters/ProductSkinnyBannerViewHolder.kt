/*
 * Binds a banner row whose FAQ text reports taps, along with the row's product, to
 * onMkpFaqSkinnyBannerClicked.
 */
package com.dornerel.mcommerce.android.adapters

import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchSkinnyBannerBinding
import com.dornerel.mcommerce.android.model.ProductModel

class ProductSkinnyBannerViewHolder(val binding: ViewholderMkpGlobalSearchSkinnyBannerBinding) : BaseViewHolder<ProductModel>(binding.root) {

    fun bind(listener: ProductListener?, productModel: ProductModel) {
        binding.tvMkpFaq.setOnClickListener {
            listener?.onMkpFaqSkinnyBannerClicked(productModel)
        }
    }

    /**
     * Does nothing; the tap handler is set only by bind.
     */
    override fun onBindData(data: ProductModel) {
    }
}
