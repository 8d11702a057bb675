package com.gg.uma.feature.dashboard.home.uimodel

import com.dornerel.mcommerce.android.R

/**
 * Component and model type name that marks a widget data map zone; AEMZoneUiModel matches it
 * exactly, case included.
 */
const val WIDGET_DATA_MAP = "widgetDataMap"

/**
 * Model type names of AEM zones, as AEMZoneUiModel compares them (ignoring case) with a zone's
 * modelType, componentType and taxonomyPath to pick its uiType.
 */
object ModelType {
    const val MYPIN_CAROUSEL = "myPinCarousel"
    const val SLICK_BANNER_CAROUSEL = "slickBannerCarousel"
    const val GAM = "gam"
    const val GAM_BANNER_CAROUSEL = "gamBannerCarousel"
    const val WEEKLY_AD = "weeklyAd"
    const val DFL = "dfl"
    const val SPONSORED_PRODUCTS = "sponsoredProducts"
    const val NEARBY_NON_ESSENTIALS = "nearbyNonEssentials"
}

/**
 * uiType values that AEMZoneUiModel gives a zone from its model type. A banner carousel and a GAM
 * banner use the layouts that the adapters already inflate for them; the other types have no view
 * holder of their own, so their values only tell them apart and the adapters show them empty, as
 * any unknown view type.
 */
object ComponentType {
    val SLICKBANNERCAROUSEL = R.layout.viewholder_aem_zone_banner_carousel
    val GAM = R.layout.viewholder_aem_zone_medium_banner_google
    const val WEEKLY_AD = -2
    const val DFL = -3
    const val SPONSORED_PRODUCTS = -4
    const val NEARBY_NON_ESSENTIALS = -5
    const val WidgetDataMapConfig = -6
}
