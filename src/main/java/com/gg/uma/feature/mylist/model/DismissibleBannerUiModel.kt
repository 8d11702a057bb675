package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Represents UI model for Dismissible Banner.
 * @property bannerType: to identify the banner type
 * @property message: banner message, by default it's empty.
 */
data class DismissibleBannerUiModel(
    val message: String? = "",
    val bannerType: DismissibleBannerType,
    override var uiType: Int = R.layout.layout_my_list_deals_dismissible_banner
) : BaseUiModel
