/*
 * Holds one search hit read from JSON by Gson, each field mapped by its serialized key and
 * nullable, so a missing key leaves the default.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an instance can be built with no arguments; price starts as an
 * empty Price and isSponsored as false, while the other fields start as null.
 */
data class Hits (
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("legacyId")
    var legacyId: Int ?= null,

    @SerializedName("parentId")
    var parentId: Int?=null,

    @SerializedName("shoppableUrl")
    var shoppableUrl: String?=null,

    @SerializedName("name")
    var name: String?=null,

    @SerializedName("thumbnailImageUrl")
    var thumbnailImageUrl: String?=null,

    @SerializedName("calories")
    var calories : Int? = null,

    @SerializedName("servingCount")
    var servingCount : Int?=null,

    @SerializedName("cookingMinutes")
    var cookingMinutes: Int? = null,

    @SerializedName("price")
    var price : Price? = Price(),

    @SerializedName("course")
    var course : String?=null,

    @SerializedName("matchedBPNCount")
    var matchedBPNCount : Int? = null,

    @SerializedName("isSponsored")
    val isSponsored: Boolean? = false
)
