/*
 * Carries three non-null store flags that Gson reads from the isPharmacyStore,
 * isOneTouchFuelRegion and isZTPStore keys.
 */
package com.gg.uma.api.model.dashboard

import com.google.gson.annotations.SerializedName

data class MobileHubResponse(
    @SerializedName("isPharmacyStore")
    val isPharmacyStore: Boolean,
    @SerializedName("isOneTouchFuelRegion")
    val isOneTouchFuelRegion: Boolean,
    @SerializedName("isZTPStore")
    val isZTPStore:Boolean
)
