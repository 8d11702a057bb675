/*
 * Holds three optional campaign flags read from JSON. Each is a nullable Boolean, so null means no
 * value was given rather than false. The type implements Serializable.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CampaignRules(
    @SerializedName("showCampaignPlanOnly") val showCampaignPlanOnly: Boolean? = null,
    @SerializedName("isNoTrial") val isNoTrial: Boolean? = null,
    @SerializedName("disableChangePlan") val disableChangePlan: Boolean? = null,
): Serializable
