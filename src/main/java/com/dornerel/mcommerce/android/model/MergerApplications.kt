/*
 * Maps one JSON entry describing another Android app, with its names, identifiers, store page link
 * and logo link held as nullable strings. Each field stays null when its key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class MergerApplications(
    @SerializedName("krogerStoreName")
    val krogerStoreName: String? = null,

    @SerializedName("androidAppName")
    val androidAppName: String? = null,

    @SerializedName("androidID")
    val androidID: String? = null,

    @SerializedName("androidBundleID")
    val androidBundleID: String? = null,

    @SerializedName("playStoreURL")
    val playStoreURL: String? = null,

    @SerializedName("logoURL")
    val logoURL: String? = null
)
