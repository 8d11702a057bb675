/*
 * One FAQ entry; Gson fills title and description from same-named JSON keys, else null.
 */
package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

data class SellerFAQListItem(
    @SerializedName("description")
    val description: String? = null,

    @SerializedName("title")
    val title: String? = null
)
