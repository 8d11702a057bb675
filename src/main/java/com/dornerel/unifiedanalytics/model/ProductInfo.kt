/*
 * Holds one product's analytics attributes for JSON serialization with Gson. Each property maps to
 * a short wire key through @SerializedName, so the Kotlin name can differ from the JSON name; for
 * example, productID is read and written as pId. Every property is nullable and defaults to null,
 * so the class can be built with no arguments and a key absent from the JSON stays null.
 */
package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * Every value is a String except isMHMD, which is a Boolean, so prices, units and quantities must
 * be parsed by callers. The properties are vars, so they can be changed after construction.
 */
data class ProductInfo(
    @SerializedName("pId")
    var productID: String? = null,
    @SerializedName("pName")
    var productName: String? = null,
    @SerializedName("fName")
    var fullName: String? = null,
    @SerializedName("units")
    var units: String? = null,
    @SerializedName("uTyp")
    var userType: String? = null,
    @SerializedName("ppunit")
    var pricePerUnit: String? = null,
    @SerializedName("lp")
    var listPrice: String? = null,
    @SerializedName("carouselSec")
    var carouselSec: String? = null,
    @SerializedName("bp")
    var basePrice: String? = null,
    @SerializedName("pType")
    var pricingType: String? = null,
    @SerializedName("cpnFlg")
    var couponFlag: String? = null,
    @SerializedName("cpnClpd")
    var couponClipped: String? = null,
    @SerializedName("cpnId")
    var couponID: String? = null,
    @SerializedName("aId")
    var aisleId: String? = null,
    @SerializedName("upc")
    var upc: String? = null,
    @SerializedName("pfmDtl")
    var pfmDtl: String? = null,
    @SerializedName("ics")
    var isCrossSell: String? = null,
    @SerializedName("mto")
    var mto: String? = null,
    @SerializedName("deptNam")
    var departmentName: String? = null,
    @SerializedName("each")
    var each: String? = null,
    @SerializedName("carouselSz")
    var carouselSize: String? = null,
    @SerializedName("iQn")
    var itemQuantity: String? = null,
    @SerializedName("iv")
    var itemValue: String? = null,
    @SerializedName("sellerId")
    var sellerId: String? = null,
    @SerializedName("aisle")
    var aisle: String? = null,
    @SerializedName("shelf")
    var shelf: String? = null,
    @SerializedName("cpnApld")
    var couponApplied: String? = null,
    @SerializedName("sellerNam")
    var sellerName: String? = null,
    @SerializedName("isMHMD")
    var isMHMD: Boolean? = null,
)
