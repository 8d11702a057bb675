/*
 * Holds one purpose name from JSON; instances with the same name are equal.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class Purpose(
    @SerializedName("name")
    val name: String? = null
)
