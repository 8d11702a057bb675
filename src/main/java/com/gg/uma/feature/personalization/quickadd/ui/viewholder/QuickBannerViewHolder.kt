/*
 * Binds a quick-basket banner row by wiring the click listener and UI model into the data binding,
 * setting the subtitle and giving the model's product list to a new adapter.
 */
package com.gg.uma.feature.personalization.quickadd.ui.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBannerBinding

class QuickBannerViewHolder(private val binding: ViewholderQuickBannerBinding,
                            private val  onClick: OnClick<BaseUiModel>) : BaseViewHolder<BaseUiModel>(binding.root) {
    override fun onBindData(data: BaseUiModel) {
        binding.listener = onClick
        // The cast smart-casts data for the lines below, and any other BaseUiModel throws
        // ClassCastException.
        binding.uimodel = (data as QuickBannerUiModel)
        binding.quickBasketBanner.quickBasketSubtitle.text = data.quickBasketSubTitle
        val adapter = QuickBasketBannerAdapter(data.list)
        binding.quickBasketBanner.rvQuickBascket.adapter = adapter
        binding.executePendingBindings()
    }
}
