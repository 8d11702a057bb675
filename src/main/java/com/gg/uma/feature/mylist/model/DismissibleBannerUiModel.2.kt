package com.gg.uma.feature.mylist.model

import com.dornerel.mcommerce.android.R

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
