/*
 * Holds one user's profile, consent, device and session values as a Gson-mapped record. Each
 * property is bound through SerializedName to a short JSON key, such as ordCnt for orderCount, so
 * renaming a Kotlin property leaves its JSON key unchanged. Changing a key string changes the wire
 * format. Every value is a nullable String except vendor, which is a list of Vendor entries.
 */
package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 * Properties are mutable vars, so a caller can fill them one by one after construction. Generated
 * equals, hashCode and copy cover all properties, including the vendor list.
 */
data class User(
    @SerializedName("shopZC") var shopZipCode: String? = null,
    @SerializedName("ssId") var shopStoreId: String? = null,
    @SerializedName("loginSts") var loginStatus: String? = null,
    @SerializedName("ccn") var clubCardNumber: String? = null,
    @SerializedName("hhId") var houseHoldId: String? = null,
    @SerializedName("uType") var userType: String? = null,
    @SerializedName("custId") var customerId: String? = null,
    @SerializedName("dataLC") var dataLoadComplete: String? = null,
    @SerializedName("jrnSts") var journeyStatus: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("dlvPre") var deliveryPreference: String? = null,
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("custSts") var customerStatus: String? = null,
    @SerializedName("locTck") var locationTracking: String? = null,
    @SerializedName("clientUA") var clientUserAgent: String? = null,
    @SerializedName("absVisitorId") var absVisitorId: String? = null,
    @SerializedName("adobeVisitorId") var adobeVisitorId: String? = null,
    @SerializedName("cookiePref") var cookiePreferences: String? = null,
    @SerializedName("vendor") var vendor: List<Vendor>? = null,
    @SerializedName("sessionId") var sessionId: String? = null,
    @SerializedName("cameraAllowed") var cameraAllowed: String? = null,
    @SerializedName("notificationAllowed") var notificationAllowed: String? = null,
    @SerializedName("locationSharing") var locationSharing: String? = null,
    @SerializedName("os") var os: String? = null,
    @SerializedName("osType") var osType: String? = null,
    @SerializedName("device") var device: String? = null,
    @SerializedName("emailOptIn") var emailOptIn: String? = null,
    @SerializedName("smsOptIn") var smsOptIn: String? = null,
    @SerializedName("ordCnt") var orderCount: String? = null
)
