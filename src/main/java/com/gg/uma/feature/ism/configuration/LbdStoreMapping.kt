/*
 * Groups the aisle-to-category entries for one store ID. Each entry in the list is a separate
 * LbdAisleCategoryMapping.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class LbdStoreMapping(
    @field:SerializedName("storeId")
    val storeId: String,
    @field:SerializedName("lbdAisleCategoryMapping")
    val lbdAisleCategoryMapping: List<LbdAisleCategoryMapping>
)
