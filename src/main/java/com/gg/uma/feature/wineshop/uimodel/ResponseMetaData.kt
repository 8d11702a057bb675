/*
 * Gson-mapped response metadata with a single nullable personalizedResults flag, null when
 * omitted.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

data class ResponseMetaData(
    @SerializedName("personalizedResults")
    var personalizedResults: Boolean? = null
)
