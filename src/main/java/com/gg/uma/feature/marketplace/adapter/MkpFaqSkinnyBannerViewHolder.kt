/*
 * Holds the skinny FAQ banner row of the seller landing list; binding only hands the shared click
 * listener to the layout and does not read the banner's data.
 */
package com.gg.uma.feature.marketplace.adapter

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.MkpFaqSkinnyBannerUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerLandingSkinnyFaqBannerBinding

class MkpFaqSkinnyBannerViewHolder(
    private val binding: ViewholderMkpSellerLandingSkinnyFaqBannerBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<MkpFaqSkinnyBannerUiModel>(binding.root) {

    fun bind() {
        /* no-op */
    }

    override fun onBindData(data: MkpFaqSkinnyBannerUiModel) {
        binding.listener = onClick
    }
}
