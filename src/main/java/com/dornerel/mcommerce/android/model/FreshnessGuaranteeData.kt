package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps the empty
 * department list when that key is absent.
 */
data class FreshnessGuaranteeData(
        @SerializedName("pdpTagDescription")
        val pdpTagDescription: String? = null,
        @SerializedName("termOfService")
        val termOfService: String? = null,
        @SerializedName("bottomSheetDescription")
        val bottomSheetDescription: String? = null,
        @SerializedName("bottomSheetTitle")
        val bottomSheetTitle: String? = null,
        @SerializedName("departmentIdForFreshness")
        val departmentIdForFreshness: ArrayList<String> = arrayListOf()
)
{
    // The quality guarantee: its departments and the tag the product page shows for them, read
    // from the same AEM block as the freshness guarantee.
    @SerializedName("departmentIdForQualityFreshness")
    val departmentIdForQualityFreshness: ArrayList<String> = arrayListOf()

    @SerializedName("pdpQualityTagDescription")
    val pdpQualityTagDescription: String? = null
}
