/*
 * Wraps nullable aisle entries as one row whose uiType defaults to the aisle carousel layout.
 */
package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.R

class AislesCarouselUiModel(
    val list: List<AisleUiData?>,
    override var uiType: Int = R.layout.viewholder_aisle_category_carousel,
)  : BaseUiModel
