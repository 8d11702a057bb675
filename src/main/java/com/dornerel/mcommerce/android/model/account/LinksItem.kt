/*
 * Gson-mapped link pairing a relation name with its target href, both nullable.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class LinksItem(
    @SerializedName("rel")
    var rel: String? = null,
    @SerializedName("href")
    var href: String? = null
)
