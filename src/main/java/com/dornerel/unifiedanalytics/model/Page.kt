/*
 * Carries page-level analytics context as a flat set of nullable strings that Gson maps to and
 * from JSON. Many JSON keys are short, so each @SerializedName value, not the property name, fixes
 * the wire format: renaming a property leaves the JSON unchanged, while editing an annotation
 * value changes it.
 */
package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * All 24 fields are mutable and default to null, so a Page can start empty and be filled in later;
 * by default Gson omits null fields when writing.
 */
data class Page(
    @SerializedName("pgName")
    var pageName: String? = null,
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("bnr")
    var banner: String? = null,
    @SerializedName("ss1")
    var subSection1: String? = null,
    @SerializedName("ss2")
    var subSection2: String? = null,
    @SerializedName("ss3")
    var subSection3: String? = null,
    @SerializedName("bnrName")
    var bannerName: String? = null,
    @SerializedName("params")
    var params: String? = null,
    @SerializedName("ss4")
    var subSection4: String? = null,
    @SerializedName("siteTP")
    var siteTypePath: String? = null,
    @SerializedName("pURL")
    var pageUrl: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("sId")
    var sellerId: String? = null,
    @SerializedName("pt")
    var pageType: String? = null,
    @SerializedName("rURL")
    var referringURL: String? = null,
    @SerializedName("appVer")
    var appVer: String? = null,
    @SerializedName("abTestDetails")
    var abTestDetails: String? = null,
    @SerializedName("msgDetail")
    var msgDetail: String? = null,
    @SerializedName("dlsCpnIds")
    var dlsCpnIds: String? = null,
    @SerializedName("expVariant")
    var expVariant: String? = null,
    @SerializedName("template")
    var template: String? = null,
    @SerializedName("contentGuid")
    var contentGuid: String? = null,
    @SerializedName("brand")
    var brand: String? = null,
    @SerializedName("deptNameList")
    var deptNameList: String? = null
)
