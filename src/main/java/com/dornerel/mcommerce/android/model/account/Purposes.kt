/*
 * Wraps a single purpose name read from the JSON name key.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class Purposes(
    @SerializedName("name") var name: String? = null
)
