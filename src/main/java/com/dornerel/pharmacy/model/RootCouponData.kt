/*
 * Gson root model that reads the JSON key responsivegrid into a required, read-only ResponsIdData.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class RootCouponData(
    @SerializedName("responsivegrid")
    val responsivegrid: ResponsIdData
    )
