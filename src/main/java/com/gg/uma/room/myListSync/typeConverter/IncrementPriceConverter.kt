/*
 * Converts lists of IncrementPrice to JSON and back; the anonymous TypeToken subclass captures the
 * full generic List type so Gson builds IncrementPrice elements rather than untyped maps.
 */
package com.gg.uma.room.myListSync.typeConverter

import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

object IncrementPriceConverter {

    fun pricesToString(value: List<CustomListGetAllListV2Response.IncrementPrice>?): String {
        return Gson().toJson(value, object : TypeToken<List<CustomListGetAllListV2Response.IncrementPrice>>() {}.type)
    }

    fun stringToPrices(value: String?): List<CustomListGetAllListV2Response.IncrementPrice> {
        return Gson().fromJson(value, object : TypeToken<List<CustomListGetAllListV2Response.IncrementPrice>>() {}.type)
    }
}
