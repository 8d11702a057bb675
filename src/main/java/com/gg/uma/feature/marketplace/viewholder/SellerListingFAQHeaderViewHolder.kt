package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.SellerListFAQHeaderUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderSellerLisingFaqHeadingBinding

/**
 * The FAQ heading row of the seller lists. Its model holds no data, so the layout shows as it is.
 */
class SellerListingFAQHeaderViewHolder(private val binding: ViewholderSellerLisingFaqHeadingBinding) :
    BaseViewHolder<SellerListFAQHeaderUiModel>(binding.root) {

    override fun onBindData(data: SellerListFAQHeaderUiModel) {
        binding.executePendingBindings()
    }
}
