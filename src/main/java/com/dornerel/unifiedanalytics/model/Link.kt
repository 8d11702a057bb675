/*
 * Holds an optional name that Gson maps from the JSON "name" key; it stays null when that key is
 * absent.
 */
package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("name")
    val name: String? = null
)
