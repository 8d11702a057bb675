/*
 * Holds up to three optional plan sections from JSON: multiPlan, onePlan and onePlanNoTrail, each
 * left null when its key is missing.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class UnsubscribedDetailsHeaderV1(@SerializedName("multiPlan")
                                       val multiPlan: MultiPlan? = null,
                                       @SerializedName("onePlan")
                                       val onePlan: OnePlan? = null,
                                       @SerializedName("onePlanNoTrail")
                                       val onePlanNoTrail: OnePlanNoTrail? = null)
