/*
 * Wraps a nullable department list together with the type read from model_type.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ShopByAisleResponse(
    val departments: List<Department>?, @field:SerializedName(
        "model_type"
    ) val modelType: String? = null
)
