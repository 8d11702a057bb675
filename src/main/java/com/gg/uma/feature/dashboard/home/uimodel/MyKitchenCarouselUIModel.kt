/*
 * Groups an optional list of kitchen cards into one carousel item using the carousel layout.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class MyKitchenCarouselUIModel (
    var myKitchenCardsList: List<MyKitchenCardUIModel>? = null,
    override var uiType: Int = R.layout.viewholder_mykitchen_carousel,
) : BaseUiModel
