/*
 * Gson-mapped metadata where the JSON key "response" fills responseMetaData, and both members
 * start as fresh default objects, not null.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("widget")
    var widget: Widget? = Widget(),
    @SerializedName("response")
    var responseMetaData: ResponseMetaData? = ResponseMetaData()
)
