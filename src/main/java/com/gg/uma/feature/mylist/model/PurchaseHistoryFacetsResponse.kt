/*
 * Gson model holding optional purchase history facets, null by default.
 */
package com.gg.uma.feature.mylist.model

import com.google.gson.annotations.SerializedName

data class PurchaseHistoryFacetsResponse (

    @SerializedName("facets")
    val facets:Facets? = null

)
