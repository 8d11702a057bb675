/*
 * Groups benefit message data parsed by Gson: three alternative header objects, one header list,
 * and three overview lists that share the BenefitsOverview element type.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Any field is null when its key is missing; Java serialization of an instance works only if the
 * nested header and overview types are themselves Serializable.
 */
data class ContextualMsgBenefits (
    @SerializedName("headerWithSavingsDelivery")
    val headerWithSavingsDelivery: HeaderWithSavingsDelivery? = null,

    @SerializedName("headerWithSavingsDUG")
    val headerWithSavingsDUG: HeaderWithSavingsDUG? = null,

    @SerializedName("headerWithoutSavingsDUG")
    val headerWithoutSavingsDUG: HeaderWithoutSavingsDUG? = null,

    @SerializedName("benefitsHeader")
    val benefitsHeader: List<BenefitsHeader>? = null,

    @SerializedName("benefitsOverview")
    val benefitsOverview: ArrayList<BenefitsOverview>? = null,

    @SerializedName("benefitsOverviewV1")
    val benefitsOverviewV1: ArrayList<BenefitsOverview>? = null,

    @SerializedName("benefitsOverviewV2")
    val benefitsOverviewV2: ArrayList<BenefitsOverview>? = null
): Serializable
