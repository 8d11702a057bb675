/*
 * Holds two alternative headers: the fp key maps to FpSubscribedUser and nonFp to
 * FpUnsubscribedUser; either may be null.
 */
package com.gg.uma.api.model.fp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class LoyaltyHubHeader (

	@SerializedName("fp") val fpSubscribedUser : FpSubscribedUser? = null,
	@SerializedName("nonFp") val fpUnsubscribedUser : FpUnsubscribedUser? = null
) : Serializable
