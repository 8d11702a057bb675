package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

/**
 * Object that keeps track of the last known state to update the preferences when needed.
 */
data class TextMe(

    @SerializedName("preferenceDefId")
    var preferenceDefId: String? = null,

    @SerializedName("choice")
    var choice: String? = null,

    @SerializedName("oldChoice")
    var oldChoice: String? = null,

    @SerializedName("channel")
    var channel: String? = null) {

    companion object {
        const val CHOICE_OPT_IN = "OPT_IN"
        const val CHOICE_OPT_OUT = "OPT_OUT"
    }

    /**
     * A null choice returns false, and the match is case-sensitive.
     */
    fun isMessageToBeSent() = choice.equals(CHOICE_OPT_IN)

    /**
     * Two nulls count as unchanged. Null against any value counts as changed.
     */
    fun isChoiceChanged() = !choice.equals(oldChoice)

}
