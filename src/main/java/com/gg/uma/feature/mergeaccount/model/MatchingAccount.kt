/*
 * Holds one account record read from or sent as JSON through Gson, each property bound to the
 * same-named key.
 */
package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so absent keys leave values null and callers must null-check
 * each, including nested programs.
 */
data class MatchingAccount (
    @SerializedName("customerId")
    var customerId: String ?= null,
    @SerializedName("emailAddress")
    var emailAddress: String ?= null,
    @SerializedName("emailHash")
    var emailHash: String ?= null,
    @SerializedName("phoneNumber")
    var phoneNumber: String ?= null,
    @SerializedName("phoneHash")
    var phoneHash: String ?= null,
    @SerializedName("accountType")
    var accountType: String ?= null,
    @SerializedName("programs")
    var programs: Programs ?= null,
    @SerializedName("lastActiveStore")
    var lastActiveStore: String ?= null,
    @SerializedName("lastActiveOnline")
    var lastActiveOnline: String ?= null,
)
