/*
 * Gson maps the email search reply: the queried email and its matching Customers, each with
 * phones; customers is nullable, so check for both null and empty.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

data class CustomerEmailSearchResponseV2(
    @SerializedName("emailAddress") var emailAddress: String? = null,
    @SerializedName("customers") var customers: ArrayList<Customers>? = arrayListOf()
)
