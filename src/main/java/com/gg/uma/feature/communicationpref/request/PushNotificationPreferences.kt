/*
 * Groups NewOptChoices under one preference definition id; optChoices starts empty, so entries can
 * be added without a null check.
 */
package com.gg.uma.feature.communicationpref.request

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PushNotificationPreferences (

    @SerializedName("preferenceDefId")
    val preferenceDefId: String? = null,

    @SerializedName("optChoices")
    val optChoices: ArrayList<NewOptChoices> = arrayListOf()
)
