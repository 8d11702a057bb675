/*
 * Gson maps numberOfItems, taxes and total onto nullable fields, so a missing key stays null
 * rather than becoming zero.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class OrderSummary( @SerializedName("numberOfItems")
                         val numberOfItems: Int? = null,
                         @SerializedName("taxes")
                         val taxes: Double? = null,
                         @SerializedName("total")
                         val total: Double? = null )
