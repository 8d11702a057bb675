/*
 * View holder that shows a loading placeholder: every bind ignores the given model and resets the
 * binding's compose view content to PartnersGetZonesShimmerEffect.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui.compose

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderGetZoneShimmerLoadingBinding

class GetZoneShimmerLoadingViewHolder(
    private val viewBinding: ViewholderGetZoneShimmerLoadingBinding
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        viewBinding.composeView.setContent {
            PartnersGetZonesShimmerEffect()
        }
    }
}
