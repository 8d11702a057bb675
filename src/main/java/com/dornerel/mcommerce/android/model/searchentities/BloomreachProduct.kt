package com.dornerel.mcommerce.android.model.searchentities

import com.gg.uma.feature.wineshop.uimodel.WcDocs
import com.google.gson.Gson

/**
 * Copies through a JSON round trip; only matching serialized names carry over.
 */
fun BloomreachProduct.toWcDocs(): WcDocs {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, WcDocs::class.java)
}
