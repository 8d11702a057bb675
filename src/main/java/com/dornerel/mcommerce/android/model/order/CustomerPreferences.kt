/*
 * Carries a customer's text option, funds allocation and terms acceptance state, read from
 * matching JSON keys.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.FundsAllocation

import java.io.Serializable

/**
 * Java serialization of an instance with a non-null fundsAllocation succeeds only if
 * FundsAllocation is itself Serializable.
 */
data class CustomerPreferences(
    @SerializedName("textOption") val textOption: Boolean? = null,
    @SerializedName("fundsAllocation") val fundsAllocation: FundsAllocation? = null,
    @SerializedName("termsCheckedVersionId") val termsCheckedVersionId: Int? = null,
    @SerializedName("termsChecked") val termsChecked: Boolean? = null
) : Serializable
