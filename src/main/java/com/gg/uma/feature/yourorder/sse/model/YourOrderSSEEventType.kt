/*
 * Lists the event types a your-order stream can carry, with the names Gson matches in JSON.
 */
package com.gg.uma.feature.yourorder.sse.model

import com.google.gson.annotations.SerializedName

enum class YourOrderSSEEventType {
    /**
     * When reading, Gson accepts the primary name or any listed alternate, so heartBeat also maps
     * here.
     */
    @SerializedName("Heartbeat", alternate = ["heartBeat", "HeartBeat", "heartbeat"])
    HEART_BEAT,

    @SerializedName("Update", alternate = ["update", "UPDATE"])
    UPDATE,

    @SerializedName("Packed", alternate = ["packed", "PACKED"])
    PACKED
}
