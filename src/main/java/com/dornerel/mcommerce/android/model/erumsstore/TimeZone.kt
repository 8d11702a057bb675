/*
 * Holds a store time zone parsed by Gson; every field is nullable and stays null when its JSON key
 * is absent.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

data class TimeZone(
    @SerializedName("ignoreDST")
    val ignoreDST: Boolean?=null,
    @SerializedName("offset")
    val offset: Int?=null,
    @SerializedName("timeZoneId")
    val timeZoneId: String?=null,
    @SerializedName("timeZoneAbbreviation")
    val timeZoneAbbreviation: String?=null
)
