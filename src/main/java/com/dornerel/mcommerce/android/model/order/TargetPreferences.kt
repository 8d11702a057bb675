/*
 * Carries one Gson-mapped flag, isSCPEnabled, which is false when omitted.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class TargetPreferences(
    @SerializedName("isSCPEnabled")
    val isSCPEnabled: Boolean = false
)
