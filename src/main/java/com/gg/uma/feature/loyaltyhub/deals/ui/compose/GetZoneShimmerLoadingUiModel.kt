package com.gg.uma.feature.loyaltyhub.deals.ui.compose

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The one row a partners zone shows while its data loads: GetZoneShimmerLoadingViewHolder draws
 * the shimmer for it.
 */
object GetZoneShimmerLoadingUiModel : BaseUiModel {
    override var uiType: Int = R.layout.viewholder_get_zone_shimmer_loading
}
