/*
 * Banner kinds for DismissibleBannerUiModel; getIcon gives WITH_PHONE_NUMBER the savings icon and
 * every other kind the info icon.
 */
package com.gg.uma.feature.mylist.model

enum class DismissibleBannerType {
    MY_LIST_CLIPPED_DEALS_DISMISSIBLE_BANNER,
    MY_LIST_DEALS_DISMISSIBLE_BANNER,
    MY_LIST_DISMISSIBLE_BANNER_WITH_PHONE_NUMBER,
    MY_LIST_DISMISSIBLE_BANNER_WITHOUT_PHONE_NUMBER,
    NO_BANNER
}
