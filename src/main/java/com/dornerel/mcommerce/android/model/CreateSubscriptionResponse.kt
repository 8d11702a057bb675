/*
 * Wraps the subscription result, which the JSON carries under the "Data" key.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateSubscriptionResponse(
    @SerializedName("Data")
    val createSubscriptionRoot: CreateSubscriptionRoot? = null
): Serializable
