/*
 * Holds page filter settings as nullable strings that Gson maps to and from short JSON keys
 * through SerializedName, and several property names differ from their keys, such as "carousel"
 * for displayType.
 */
package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor for Gson to use,
 * and any key missing from the JSON leaves its property null.
 */
data class PageFilter(
    @SerializedName("topNav")
    var topNav: String? = null,

    @SerializedName("adaFlg")
    var adaFlag: String? = null,

    @SerializedName("fpDisMon")
    var fpDiscountedMonths: String? = null,

    @SerializedName("subsFunnel")
    var subsFunnel: String? = null,

    @SerializedName("premSlots")
    var premiumSlots: String? = null,

    @SerializedName("carousel")
    var displayType: String? = null,

    @SerializedName("rTyp")
    var dataValue: String? = null,

    @SerializedName("placement")
    var placement: String? = null,

    @SerializedName("mTyp")
    var carouselType: String? = null,

    @SerializedName("bnrLoc")
    var bnrLoc: String? = null
)
