/*
 * Holds made-to-order settings parsed by Gson: message texts, an item limit, two instruction
 * lists, a department id and legal and disclaimer text, each left null when its JSON key is
 * absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Each SerializedName equals its property name, so renaming a property in Kotlin keeps the JSON
 * key unchanged; the last two properties are val and cannot be reassigned after parsing.
 */
data class MadeToOrderInfo(
    @SerializedName("maxItemMessage")
    var maxItemMessage: String? = null,
    @SerializedName("maxItemLimit")
    var maxItemLimit: Int? = null,
    @SerializedName("addTocartBottomSheetMessage")
    var addTocartBottomSheetMessage: String? = null,
    @SerializedName("dissmissableBannerMessage")
    var dissmissableBannerMessage: String? = null,
    @SerializedName("instructions")
    var instructions: ArrayList<String?>? = null,
    @SerializedName("instructionsRedesign")
    var instructionsRedesign: ArrayList<String>? = null,
    @SerializedName("departmentId")
    var departmentId:String? = null,
    @SerializedName("pdpMaxItemMessage")
    var pdpMaxItemMessage:String? = null,
    @SerializedName("mtoLegalContent")
    val mtoLegalContent:String? =null,
    @SerializedName("disclaimer")
    val disclaimer:String? =null

)
