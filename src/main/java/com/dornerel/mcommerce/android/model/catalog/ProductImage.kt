/*
 * Holds an optional image name that Gson maps from the JSON key imageName.
 */
package com.dornerel.mcommerce.android.model.catalog

import com.google.gson.annotations.SerializedName

data class ProductImage
constructor(
        @field:SerializedName(value = "imageName")
        val imageName: String? = null
)
