/*
 * Models one selectable option within a modifier group, mapped from JSON by Gson, with its
 * identifier, name, price, calorie data and channel inventory.
 */
package com.dornerel.mcommerce.android.model.catalog

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.ChannelInventory

/**
 * Prices and calories are kept as strings; when built in Kotlin without them, caloriesFactor and
 * priceFactor default to "0" and channelInventory to a new ChannelInventory. The property default
 * maps to the JSON key isDefault.
 */
data class Options(
        @SerializedName("sortId")
        var sortId: Int,
        @SerializedName("upcId")
        var upcId: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("price")
        var price: String,
        @SerializedName("displayType")
        var displayType: String,
        @SerializedName("isDefault")
        var default: Boolean,
        @SerializedName("baseCalories")
        var baseCalories: String,
        @SerializedName("caloriesFactor")
        var caloriesFactor: String = "0",
        @SerializedName("priceFactor")
        var priceFactor: String = "0",
        @SerializedName("channelInventory")
        var channelInventory: ChannelInventory? = ChannelInventory()
)
