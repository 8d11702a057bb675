package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("cId") var cartId: String? = null,
    @SerializedName("sId") var sellerId: String? = null,
    @SerializedName("prdID") var productID: String? = null,
    @SerializedName("prdNam") var productName: String? = null,
    @SerializedName("units") var units: String? = null,
    @SerializedName("lp") var listPrice: String? = null,
    @SerializedName("bp") var basePrice: String? = null,
    @SerializedName("ppUnit") var pricePerUnit: String? = null,
    @SerializedName("uTyp") var unitType: String? = null,
    @SerializedName("totp") var totalPrice: String? = null,
    @SerializedName("itemP") var itemPrice: String? = null,
    @SerializedName("inv") var inventory: String? = null,
    @SerializedName("cpnFlg") var couponFlag: String? = null,
    @SerializedName("cpnClpd") var couponClipped: String? = null,
    @SerializedName("cpnId") var couponID: String? = null,
    @SerializedName("cpnApld") var couponApplied: String? = null,
    @SerializedName("ccSav") var clubcardSavings: String? = null,
    @SerializedName("j4uSav") var j4uSavings: String? = null,
    @SerializedName("rSav") var rewardsSavings: String? = null,
    @SerializedName("eSav") var employeeSavings: String? = null,
    @SerializedName("tSav") var totalSavings: String? = null,
    @SerializedName("oTyp") var offerType: String? = null,
    @SerializedName("oText") var offerText: String? = null,
    @SerializedName("isFound") var isFound: Boolean? = null,
    @SerializedName("isMHMD") var isMHMD: Boolean? = null,
    @SerializedName("netPromoAmt") var netPromotionAmount: String? = null
)
