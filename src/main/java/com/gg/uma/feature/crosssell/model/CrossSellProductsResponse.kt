/*
 * Gson model for the carousel reply. An empty reply produces an instance whose response is null.
 */
package com.gg.uma.feature.crosssell.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.searchentities.Response

data class CrossSellProductsResponse(

    @field:SerializedName("response")
    @field:Expose
    var response: Response? = null
)
