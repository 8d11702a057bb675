/*
 * Serializes a ChannelEligibility to JSON text and parses that text back into one, creating a
 * fresh Gson for each call.
 */
package com.gg.uma.room.myListSync.typeConverter

import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.google.gson.Gson

object ChannelEligibilityTypeConverter {

    fun channelEligibilityToString(channelEligibility: MyListSyncGetAllListResponse.ChannelEligibility): String {
        return Gson().toJson(channelEligibility)
    }

    fun stringToChannelEligibility(string: String): MyListSyncGetAllListResponse.ChannelEligibility {
        // Gson fills the fields from matching JSON keys by reflection.
        return Gson().fromJson(string, MyListSyncGetAllListResponse.ChannelEligibility::class.java)
    }
}
