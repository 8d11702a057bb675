/*
 * Mutable key/value string pair mapped by Gson; both fields default to null.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class item0Data (
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null
)
