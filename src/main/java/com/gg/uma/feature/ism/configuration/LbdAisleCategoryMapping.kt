/*
 * Pairs one aisle ID with the category names listed for it. Neither field has a default.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class LbdAisleCategoryMapping(
    @field:SerializedName("aisleId")
    val aisleId: String,
    @field:SerializedName("categories")
    val categories: List<String>
)
