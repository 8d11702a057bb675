/*
 * Holds one immutable bundle of app, SDK, OS and device details, plus a domain, space id and API
 * key, as a kotlinx.serialization value.
 */
package me.lanleza.ipssdk.base.remoteconfig

import kotlinx.serialization.Serializable

/**
 * When decoding, only country and locale may be missing from the input, and they then become null;
 * every other property is required.
 */
@Serializable
data class RemoteConfigAppData(
    val ipsDomain: String,
    val spaceId: String,
    val apiKey: String,
    val appVersionCode: Double,
    val appVersionName: String,
    val bundleId: String,
    val deviceId: String,
    val isSdkDebug: Boolean,
    val isAppDebug: Boolean,
    val sdkType: String,
    val osType: String,
    val osVersion: String,
    val osApiLevel: Int,
    val sdkVersionName: String,
    val sdkVersionCode: Double,
    val deviceManufacturer: String,
    val deviceModel: String,
    val country: String? = null,
    val locale: String? = null
)
