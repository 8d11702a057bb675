/*
 * Lets Room store an Address column as a Gson JSON string and rebuild it from that string.
 */
package com.gg.uma.room.gasstation.typeconverter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.gg.uma.api.model.rewards.gasstation.Address
import com.google.gson.Gson

@ProvidedTypeConverter
object GasStationAddressTypeConverter {
    @TypeConverter
    fun addressToString(address: Address): String {
        return Gson().toJson(address)
    }

    @TypeConverter
    fun stringToAddress(string: String): Address {
        // The stored text must be JSON that Gson can map onto Address.
        return Gson().fromJson(string, Address::class.java)
    }
}
