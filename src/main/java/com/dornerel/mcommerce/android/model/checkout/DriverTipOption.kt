/*
 * Describes one driver tip choice: its percentage label, exact and rounded amounts, and whether it
 * is selected, all nullable and Serializable.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DriverTipOption(

    @field:SerializedName("tipPercentage")
    val tipPercentage: String? = null,

    @field:SerializedName("tipAmount")
    val tipAmount: Double? = null,

    @field:SerializedName("tipRoundedAmount")
    val tipRoundedAmount: Double? = null,

    @field:SerializedName("tipSelected")
    val tipSelected: Boolean? = null
) : Serializable {

    /**
     * True only when the label equals "Other" in any letter case, such as "OTHER"; a null label
     * gives false.
     */
    val isCustomTip: Boolean
        get() = tipPercentage?.equals("Other", ignoreCase = true) ?: false
}
