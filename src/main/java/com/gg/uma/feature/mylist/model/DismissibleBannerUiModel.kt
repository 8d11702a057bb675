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

/**
 * Only the phone-number banner uses the savings icon; every other type falls back to the info
 * icon.
 */
fun DismissibleBannerUiModel.getIcon(): Int {
    return when (bannerType) {
        DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITH_PHONE_NUMBER -> {
            R.drawable.bg_savings_icon
        }

        else -> {
            R.drawable.ic_my_list_dismissible_banner_info
        }
    }
}
