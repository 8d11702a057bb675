/*
 * Gson parses this JSON response, reading the "root" key into root.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CovidTestInformationResponse(
    val lastModified: String,
    @SerializedName("root")
    val root: CovidInfoRoot,
    val title: String
)
