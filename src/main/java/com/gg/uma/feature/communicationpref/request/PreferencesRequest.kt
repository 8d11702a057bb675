/*
 * Forms the preference update body: an optional customer id plus UpdatedPreferences entries,
 * starting as an empty list.
 */
package com.gg.uma.feature.communicationpref.request

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PreferencesRequest (

    @SerializedName("customerId")
    var customerId: String? =  null,

    @SerializedName("preferences")
    val preferences: ArrayList<UpdatedPreferences> = arrayListOf()
)
