package com.gg.uma.feature.browse.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.browse.model.BrowseTabDealsCtaModel
import com.dornerel.mcommerce.android.databinding.BrowseDealsCtaBinding

/**
 * The deals button row of the browse tab; its click goes to [onClick] through the layout.
 */
class BrowseDealsCtaViewHolder(
    private val binding: BrowseDealsCtaBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BrowseTabDealsCtaModel>(binding.root) {

    override fun onBindData(data: BrowseTabDealsCtaModel) {
        binding.customData = data
        binding.listener = onClick
        binding.executePendingBindings()
    }
}
