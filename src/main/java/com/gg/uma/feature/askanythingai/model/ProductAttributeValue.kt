/*
 * Gson-mapped name/value string pair; either side is null if its key is missing.
 */
package com.gg.uma.feature.askanythingai.model

import com.google.gson.annotations.SerializedName

data class ProductAttributeValue(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: String? = null
)
