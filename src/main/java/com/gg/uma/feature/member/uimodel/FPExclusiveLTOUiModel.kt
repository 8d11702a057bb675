/*
 * Carries the deals shown as exclusive limited-time offers, drawn with the subscribed offers
 * layout by default.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R

data class FPExclusiveLTOUiModel(
    val ltoList: List<DealUiModel>,
    override var uiType: Int =  R.layout.layout_fp_subscribed_exclusive_limited_time_offers
) : BaseUiModel
