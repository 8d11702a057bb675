/*
 * Gson model for a no-deals placeholder's title and image URL, both null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class NoDeals(

    @SerializedName ("title")
    val title: String? = null,
    @SerializedName ("imageUrl")
    val imageUrl: String? = null
)
