/*
 * Holds one clipped-coupon record for Gson, with each property bound by @SerializedName to a JSON
 * key of the same name.
 */
package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so counts like clipCnt and amounts
 * like savings are carried as text and may be omitted.
 */
data class BatchCouponsClipped(
    @SerializedName("type") val type: String?=null,
    @SerializedName("name") val name: String?=null,
    @SerializedName("id") val id: String?=null,
    @SerializedName("clipMthd") val clipMthd: String?=null,
    @SerializedName("clipCnt") val clipCnt: String?=null,
    @SerializedName("savings") val savings: String?=null,
    @SerializedName("sku") val sku: String?=null,
    @SerializedName("carouselSec") val carouselSec: String?=null,
    @SerializedName("msgData") val msgData: String?=null,
    @SerializedName("clipLocation") val clipLocation: String?=null,
    @SerializedName("divisionName") val divisionName: String?=null,
    @SerializedName("abTestDetails") val abTestDetails: String?=null,
    @SerializedName("clipTime") val clipTime: String?=null,
    @SerializedName("clipID") val clipID: String?=null

)
