/*
 * Gson-mapped result block holding a found count, a start index, shipping details and a docs list;
 * shippingInfo and docs default to empty instances.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WcResponse(

    @field:SerializedName("numFound")
    var numFound: Int? = null,

    @field:SerializedName("start")
    var start: Int? = null,

    @field:SerializedName("shippingInfo")
    var shippingInfo: WcShippingInfo? = WcShippingInfo(),

    @field:SerializedName("isExactMatch")
    var isExactMatch: Boolean? = null,

    @field:SerializedName("docs")
var docs: ArrayList<WcDocs> = ArrayList()
)
