/*
 * Holds one weekly ad carousel entry as parsed by Gson, with each property bound to the JSON key
 * of the same name. Counts and flags such as numberOfCoupons and includeMarketingTile arrive as
 * strings, and rawCouponFilters sits beside the parsed couponFilter object.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. A missing key keeps
 * its default, while an explicit JSON null still sets null, even on couponFilter and appCtaProps.
 */
data class WeeklyAdCarousel(
    @SerializedName("itemName")
    var itemName: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("designType")
    var designType: String? = null,

    @SerializedName("backgroundColor")
    var backgroundColor: String? = null,

    @SerializedName("fontColor")
    var fontColor: String? = null,

    @SerializedName("carouselType")
    var carouselType: String? = null,

    @SerializedName("program")
    var program: String? = null,

    @SerializedName("rawCouponFilters")
    var rawCouponFilters: String? = null,

    @SerializedName("couponFilter")
    var couponFilter: CouponFilter? = CouponFilter(),

    @SerializedName("numberOfCoupons")
    var numberOfCoupons: String? = null,

    @SerializedName("includeMarketingTile")
    var includeMarketingTile: String? = null,

    @SerializedName("webCta")
    var webCta: String? = null,

    @SerializedName("appCta")
    var appCta: String? = null,

    @SerializedName("appCtaProps")
    var appCtaProps: AppCtaProps? = AppCtaProps(),

    @SerializedName("dataSource")
    var dataSource: String? = null
)
