/*
 * One selectable option with channel inventory, name, UPC id, and price and quantity kept as
 * strings.
 */
package com.gg.uma.feature.mto.model

import com.dornerel.mcommerce.android.model.ChannelInventory

data class Option(
    val channelInventory: ChannelInventory,
    val name: String,
    val price: String,
    val quantity: String,
    val upcId: String
)
