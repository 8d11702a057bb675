/*
 * Holds the device and app attributes carried in the "attributes" field of FeatureFlagsAPIRequest,
 * made Parcelable so it can travel inside that Parcelable request.
 */
package com.dornerel.core.component.featureFlags.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

    /**
     * Every field may be null and defaults to null. The JSON keys come from the annotations,
     * capitalized except "guid", so renaming a property leaves the wire name unchanged.
     */
    @Parcelize
    data class FeatureFlagsRequestAttributes(
        @field:SerializedName("AppVersion") val appVersion: String? = null,
        @field:SerializedName("OSVersion") val osVersion: String? = null,
        @field:SerializedName("Store") val store: String? = null,
        @field:SerializedName("ZipCode") val zipCode: String? = null,
        @field:SerializedName("Device") val device: String? = null,
        @field:SerializedName("Banner") val banner: String? = null,
        @field:SerializedName("Platform") val platform: String? = null,
        @field:SerializedName("guid") val guid: String? = null
    ) : Parcelable
