/*
 * Holds per-store feature flags read from JSON by Gson and made Parcelable so they can be passed
 * in a Bundle or Intent. Every flag is a nullable Boolean, so a missing field stays null, which
 * callers must tell apart from false.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreFeatures(
    @SerializedName("isErumStore")
    val isErumStore: Boolean? = null,

    @SerializedName("isGuestCartEnabled")
    val isGuestCartEnabled: Boolean? = null,

    @SerializedName("isMFC")
    val isMFC: Boolean? = null,

    @SerializedName("isAutoReplenishmentEnabled")
    val isAutoReplenishmentEnabled: Boolean? = null,

    @SerializedName("isWineD2CEnabled")
    val isWineD2CEnabled: Boolean? = null

) : Parcelable
