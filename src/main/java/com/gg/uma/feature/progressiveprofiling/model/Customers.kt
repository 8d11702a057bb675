/*
 * A customer found by email search, with its id and a list of phones that is empty by default.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

data class Customers(
    @SerializedName("customerId") var customerId: String? = null,
    @SerializedName("phones") var phones: ArrayList<CustomerPhonesEmailSearch> = arrayListOf()
)
