/*
 * Holds a benefits card payload mapped by Gson from JSON. Every field is nullable and defaults to
 * null, so a JSON object that lacks any key still deserializes. Headers, content lists and
 * disclaimer lists each come in numbered variants side by side, and each variant is read from its
 * own JSON key.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The header fields are declared var, so callers can replace them after parsing, while the other
 * fields stay read-only. The checkoutBanner and checkoutDugBanner fields share the CheckoutBanner
 * element type.
 */
data class NewBenefitsCard(
    @SerializedName("header")
    val header: Header? = null,
    @SerializedName("content")
    val content: List<Content>? = null,
    @SerializedName("disclaimers")
    val disclaimers: List<Disclaimers>? = null,
    @SerializedName("checkoutBanner")
    val checkoutBanner: List<CheckoutBanner>? = null,
    @SerializedName("checkoutDugBanner")
    val checkoutDugBanner: List<CheckoutBanner>? = null,

    @SerializedName("headerV2")
    var headerV2: HeaderV2? = null,
    @SerializedName("headerV3")
    var headerV3: HeaderV3? = null,
    @SerializedName("headerV4")
    var headerV4: HeaderV4? = null,
    @SerializedName("onePlanHeaderV1")
    var onePlanHeaderV1: OnePlanHeaderV1? = null,
    @SerializedName("onePlanNoFreeTrailHeaderV1")
    var onePlanNoFreeTrailHeaderV1: OnePlanNoFreeTrailHeaderV1? = null,

    @SerializedName("contentV2")
    val contentV2: List<Content>? = null,
    @SerializedName("contentV3")
    val contentV3: List<Content>? = null,
    @SerializedName("contentV4")
    val contentV4: List<Content>? = null,
    @SerializedName("disclaimersV2")
    val disclaimersV2: List<Disclaimers>? = null,
    @SerializedName("disclaimersV3")
    val disclaimersV3: List<Disclaimers>? = null,
    @SerializedName("unsubscribedFlowBenefits")
    val unsubscribedFlowBenefits: UnsubscribedFlowBenefits? = null
) : Serializable
