/*
 * Serializes a ChannelInventory to a JSON string and reads such a string back into a
 * ChannelInventory, creating a new Gson instance on every call.
 */
package com.gg.uma.room.myListSync.typeConverter

import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.google.gson.Gson

object ChannelInventoryTypeConverter {

    fun channelEligibilityToString(channelInventory: MyListSyncGetAllListResponse.ChannelInventory): String {
        return Gson().toJson(channelInventory)
    }

    fun stringToChannelEligibility(string: String): MyListSyncGetAllListResponse.ChannelInventory {
        return Gson().fromJson(string, MyListSyncGetAllListResponse.ChannelInventory::class.java)
    }
}
