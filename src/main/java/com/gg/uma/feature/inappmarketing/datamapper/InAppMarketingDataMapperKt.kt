/*
 * Holds the type and design-type string constants that the mapper and banner code compare against
 * content-zone items.
 */
@file:JvmName("InAppMarketingDataMapperKt")

package com.gg.uma.feature.inappmarketing.datamapper

const val TYPE_STICKY_PROMO_AD_BANNER = "sticky-promo-ad-banner"
const val DESIGN_TYPE_SMALL_IN_APP_STICKY_BANNER = "smallInAppMsgBanner"
const val DESIGN_TYPE_LARGE_IN_APP_STICKY_BANNER = "largeInAppMsgBanner"
const val DESIGN_TYPE_EXPANDABLE_IN_APP_STICKY_BANNER = "expandableInAppMsgBanner"
