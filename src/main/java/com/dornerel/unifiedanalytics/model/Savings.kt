package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * This Savings section consists of all the Savings related attributes
 */
data class Savings(
    // Total Clubcard Savings
    @SerializedName("ccSav")
    var clubcardSavings: String? = null,
    // Total J4U Savings
    @SerializedName("j4uSav")
    var j4uSavings: String? = null,
    // Total Rewards Savings
    @SerializedName("rwdSav")
    var rewardsSavings: String? = null,
    // Total Employee Savings
    @SerializedName("empSav")
    var employeeSavings: String? = null,
    // Total Promocode Savings
    @SerializedName("pcSav")
    var promocodeSavings: String? = null,
    // Category Invalid ID
    @SerializedName("catInvalidId")
    var categoryInvalidId: String? = null,
    // Category Invalid Name
    @SerializedName("catInvalidName")
    var categoryInvalidName: String? = null,
    // Category Invalid None
    @SerializedName("catInvalidNone")
    var categoryInvalidNone: String? = null,
    // Total Savings
    @SerializedName("ttlSav")
    var totalSavings: String? = null
)
