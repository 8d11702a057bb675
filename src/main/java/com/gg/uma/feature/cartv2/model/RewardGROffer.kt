/*
 * Gson maps the JSON "grOffers" array here; the list stays null when the key is absent.
 */
package com.gg.uma.feature.cartv2.model

import com.google.gson.annotations.SerializedName

data class RewardGROffer(

    @SerializedName("grOffers")
    val grOffers: List<GROffers>? = null
)
