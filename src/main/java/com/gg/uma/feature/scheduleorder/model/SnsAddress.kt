/*
 * Describes one address, with its store, purpose, geocode and note data, as a Gson-mapped data
 * class whose properties each read and write the JSON key named in their @SerializedName
 * annotation. Every property is a nullable var that defaults to null, so callers can edit fields
 * in place and must null-check every value they read.
 */
package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.account.GeoCode
import com.dornerel.mcommerce.android.model.account.Notes
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.model.profile.Store
import java.io.Serializable
import java.util.ArrayList

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so Gson
 * can build an instance with the defaults applied. Java serialization of an instance succeeds only
 * if any nested Notes, Store, Purpose and GeoCode objects it holds are themselves serializable.
 */
data class SnsAddress(
    @SerializedName("address1")
    var address1: String? = null,

    @SerializedName("address2")
    var address2: String? = null,

    @SerializedName("addressName")
    var addressName: String? = null,

    @SerializedName("zipCode")
    var zipCode: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("state")
    var state: String? = null,

    @SerializedName("notes")
    var notes: ArrayList<Notes>? = null,

    @SerializedName("addressId")
    var addressId: String? = null,

    @SerializedName("addressType")
    var addressType: String? = null,

    @SerializedName("lastUpdatedTimestamp")
    var lastUpdatedTimestamp: Int? = null,

    @SerializedName("stores")
    var stores: ArrayList<Store>? = null,

    @SerializedName("purposes")
    var purposes: ArrayList<Purpose>? = null,

    @SerializedName("geoCodes")
    var geoCodes: GeoCode? = null,

    @SerializedName("zipCodeExtn")
    var zipCodeExtn: String? = null,

    @SerializedName("isSelectedAddress")
    var isSelectedAddress: Boolean? = null,

    @SerializedName("selectedBanner")
    var selectedBanner: String? = null,
) : Serializable
