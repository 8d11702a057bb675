/*
 * Data for the default ISM hero carousel item; uiType selects its view holder layout.
 */
package com.gg.uma.feature.ism.ui

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class DefaultIsmHeroCarousalUIModel(
    val title: String,
    val subTitle: String,
    override var uiType: Int = R.layout.viewholder_ism_hero_carousel_default_item
) : BaseUiModel
