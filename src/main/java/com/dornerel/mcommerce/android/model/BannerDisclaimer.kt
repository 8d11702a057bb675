/*
 * Holds four optional collections read by Gson from the JSON keys named in @SerializedName; a key
 * missing from the JSON leaves its field null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class BannerDisclaimer (

        @SerializedName("banner")
        val banner: List<Map<String, String>>?=null,

        @SerializedName("disclaimer")
        val disclaimer: List<Disclaimer>?=null,

        @SerializedName("pickup")
        val pickup: List<PickUpModel>?=null,

        @SerializedName("highlightSavings")
        val highlightSavings: Set<String>?=null

)
