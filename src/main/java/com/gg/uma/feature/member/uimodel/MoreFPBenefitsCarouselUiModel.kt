/*
 * Carousel row model with an optional title and a nullable list of possibly null benefit items,
 * shown by default with the carousel layout.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class MoreFPBenefitsCarouselUiModel(
    val title: String? = "",
    val list: List<FPBenefitsCarouselItemModel?>?,
    override var uiType: Int = R.layout.viewholder_more_fp_benefits_carousel,
) : BaseUiModel
