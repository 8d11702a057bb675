/*
 * Carries one channel's new and old opt choice inside PushNotificationPreferences, written by Gson
 * under these keys.
 */
package com.gg.uma.feature.communicationpref.request

import com.google.gson.annotations.SerializedName

data class NewOptChoices(

    @SerializedName("channel")
    var channel: String ?= null,

    @SerializedName("choice")
    var choice: String?= null,

    @SerializedName("oldChoice")
    var oldChoice: String?=null
)
