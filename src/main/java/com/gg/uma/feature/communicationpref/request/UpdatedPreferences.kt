/*
 * Pairs one preference definition id with its OptChoiceRequest entries for PreferencesRequest;
 * both fields can be reassigned after construction.
 */
package com.gg.uma.feature.communicationpref.request

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class UpdatedPreferences (

    @SerializedName("preferenceDefId")
    var preferenceDefId: String? = null,

    @SerializedName("optChoices")
    var optChoices: ArrayList<OptChoiceRequest> = arrayListOf())
