/*
 * One phone of a Customers entry in the email search reply, with its number and purpose names,
 * which default to an empty list.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

data class CustomerPhonesEmailSearch(
    @SerializedName("number") var number: String? = null,
    @SerializedName("purposes") var purposes: ArrayList<CustomerPurposesEmailSearch> = arrayListOf()
)
