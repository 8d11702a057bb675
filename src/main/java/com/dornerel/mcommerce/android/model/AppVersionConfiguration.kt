/*
 * Holds app configuration values that Gson maps from JSON keys named by @SerializedName. They
 * cover quantity and slot-day limits, feature flags, image and chat settings, lists of string
 * entries, and timing and retry counts. The single open class carries only read-only constructor
 * properties and has no behaviour of its own.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.fulfilment.DugArrivalModel
import com.dornerel.mcommerce.android.model.offer.OfferImageModel

/**
 * Most properties are nullable. dugArrivalPreferences is the only one that is non-null and has no
 * default, so a direct Kotlin constructor call must pass it. Defaults such as -1, 14, 90, 30, 45
 * and 3 take effect only when a Kotlin caller leaves that argument out. The JSON key in an
 * annotation can differ from the property name, as "ppbc" maps to ppbcEnabled and "dugArrival" to
 * dugArrivalPreferences.
 */
open class AppVersionConfiguration (
    @SerializedName("maxQuantity") val maxQuantity: Int?,
    @SerializedName("maxSlotDays") val maxSlotDays: Int?,
    @SerializedName("editOrderFlag") val editOrderFlag: Boolean? = false,
    @SerializedName("imageHost") val imageHost: String?,
    @SerializedName("offerImage") val offerImage: OfferImageModel?,
    @SerializedName("chat") val chat: Map<String, String>?,

    @SerializedName("chatV2") val chatV2: Map<String, String>?,
    @SerializedName("impervaSDK") val impervaSDK: ArrayList<String>?,
    @SerializedName("dugArrival") val dugArrivalPreferences: DugArrivalModel,
    @SerializedName("mfaEmailTrigger") val mfaEmailTrigger: Boolean? = false,
    @SerializedName("ppbc") val ppbcEnabled: Boolean? = false,
    @SerializedName("pp") val ppEnabled: Boolean? = false,
    @SerializedName("buyItAgain") val buyItAgain: Boolean? = false,
    @SerializedName("showPriorityBanner") val showPriorityBanner: Boolean? = false,
    @SerializedName("snapV2Users") val snapV2Users: ArrayList<String>?,
    @SerializedName("rewardsInAppMessageValidDays") val rewardsInAppMessageValidDays: Int? = -1,
    @SerializedName("orderSummaryAPIDelay") val orderSummaryAPIDelay: Int? = -1,
    @SerializedName("addToOrderProducts") val addToOrderProducts: ArrayList<String>?,
    @SerializedName("doorDashStores") val doorDashStores: ArrayList<String>?,
    @SerializedName("ismPushMarketingInDays") val ismPushMarketingInDays: Int? = 14,
    @SerializedName("maxQuantityMto") val maxQuantityMto: Int?,
    @SerializedName("mtoDeliClosingInitialNoticeTime") val mtoDeliClosingInitialNoticeTime: Int? = 90,
    @SerializedName("mtoDeliClosingFinalNoticeTime") val mtoDeliClosingFinalNoticeTime: Int? = 30,
    @SerializedName("flashMaxPrepTime") val flashMaxPrepTime: Int? = 0,
    @SerializedName("softUpgradeFreqInSeconds") val softUpgradeFreqInSeconds: Int? = 0,
    @SerializedName("p13nGridMaxProductCount") val p13nGridMaxProductCount: Int? = 45,
    @SerializedName("sseClientCallRetryCount") val sseClientCallRetryCount: Int? = 3,
)
