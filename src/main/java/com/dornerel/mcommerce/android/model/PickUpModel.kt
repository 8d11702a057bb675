/*
 * Describes one pickup option read by Gson: its name, type, slots header text, an instruction line
 * count and up to four instruction lines.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The count is a String rather than a number, so any numeric use needs parsing, and nothing here
 * ties it to how many of the four lines are set.
 */
data class PickUpModel(
    @SerializedName("pickupname")
    val pickupname: String? = null,
    @SerializedName("pickuptype")
    val pickuptype: String? = null,
    @SerializedName("slotsheader")
    val slotsheader: String? = null,
    @SerializedName("instructionlinescount")
    val instructionlinescount: String? = null,
    @SerializedName("instructionline1")
    val instructionline1: String? = null,
    @SerializedName("instructionline2")
    val instructionline2: String? = null,
    @SerializedName("instructionline3")
    val instructionline3: String? = null,
    @SerializedName("instructionline4")
    val instructionline4: String? = null
)
