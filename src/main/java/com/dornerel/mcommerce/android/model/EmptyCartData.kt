/*
 * Maps the JSON keys imageUrl and title onto mutable, nullable properties whose Kotlin names
 * differ from those keys.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class EmptyCartData(
    @SerializedName("imageUrl")
    var emptyCartImageUrl : String? = null,
    @SerializedName("title")
    var emptyCartTitle : String? = null
)
