/*
 * Forms the push notification body: a source system code plus PushNotificationPreferences entries;
 * the list reference is fixed but its contents can change.
 */
package com.gg.uma.feature.communicationpref.request

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PushNotificationRequest (

    @SerializedName("sourceSystemCode")
    val sourceSystemCode: String? = null,

    @SerializedName("preferences")
    val preferences: ArrayList<PushNotificationPreferences> = arrayListOf())
