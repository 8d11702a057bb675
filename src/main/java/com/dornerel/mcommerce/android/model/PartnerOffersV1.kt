/*
 * Holds two optional titles read from the JSON keys b4uTitle and fpTitle; both stay mutable and
 * nullable.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class PartnerOffersV1( @SerializedName("b4uTitle")
                       var b4uTitle: String? = null,
                 @SerializedName("fpTitle")
                       var fpTitle: String? = null )
