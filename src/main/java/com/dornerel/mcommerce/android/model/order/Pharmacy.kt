/*
 * Gson model for a store pharmacy's drive-up pickup data. It derives open or closed state by
 * matching dugPickupHours against constant status strings.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.util.Constants

import java.io.Serializable

data class Pharmacy (
    @SerializedName("dugRxEnable")
    val dugRxEnable: Boolean? = null,

    @SerializedName("dugPickupHours")
    val dugPickupHours: String? = null,

    @SerializedName("dugHours")
    val dugHours: List<DugHour>? = null
):Serializable{
    /**
     * Uses an exact, case-sensitive match. A null or any other value returns false here and in
     * isStoreClosed, so both can be false together.
     */
    fun isStoreOpen() : Boolean{
       return dugPickupHours != null && dugPickupHours.compareTo(Constants.Companion.DugPickupHours.OPEN.status) == 0
    }
    fun isStoreClosed() : Boolean{
        return dugPickupHours != null && dugPickupHours.compareTo(Constants.Companion.DugPickupHours.CLOSED.status) == 0
    }
}
