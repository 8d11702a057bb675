/*
 * Three channels, each paired with a lowercase string in channel.
 */
package com.dornerel.mcommerce.android.model

enum class ChannelType (val channel: String) {
    PICKUP("pickup"),
    INSTORE("instore"),
    DELIVERY("delivery")
}
