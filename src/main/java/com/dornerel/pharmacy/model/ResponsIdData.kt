/*
 * Gson model that reads the JSON key abs_generic_list into a required, read-only
 * ContainerCouponData.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ResponsIdData(
    @SerializedName("abs_generic_list")
    val abs_generic_list: ContainerCouponData
    )
