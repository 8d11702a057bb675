/*
 * Fills a marketing message row by giving its layout the click listener, model and position, then
 * applying them immediately.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.MarketingMessageFPUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFpMarketingMessageBinding

class MarketingMessageViewHolder(
    private val viewBinding: ViewholderFpMarketingMessageBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<MarketingMessageFPUiModel>(viewBinding.root) {

    override fun onBindData(data: MarketingMessageFPUiModel) {
        viewBinding.listener = onClick
        viewBinding.model = data
        // absoluteAdapterPosition counts across the whole RecyclerView adapter, not just this
        // holder's own adapter.
        viewBinding.position = absoluteAdapterPosition
        viewBinding.executePendingBindings()
    }
}
