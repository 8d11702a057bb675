/*
 * Gson-mapped holder for an optional disclaimer string, which is null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ProductDetails(
        @SerializedName("disclaimer")
        val disclaimer: String? = null)
