/*
 * Gson-mapped filter entry with title, position and push section; position falls back to 0.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class DealsPlusFilter(
    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("position")
    val position: Int? = 0,

    @field:SerializedName("pushSection")
    val pushSection: PushSection? = null
)
