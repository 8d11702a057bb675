/*
 * Gson-mapped attributes of a chat message: the sent date as raw text, its source, type and
 * subtype, the sender's role and name, the order number, picker initials and an ordered item.
 */
package com.dornerel.twowaycomm.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a JSON key that is absent stays null.
 */
data class ChatAttributes(

    @SerializedName("messageSentDate")
    val messageSentDate: String? = null,

    @SerializedName("messageSource")
    val messageSource: MessageSource?=null,

    @SerializedName("messageType")
    val messageType: MessageType?=null,

    @SerializedName("messageSubType")
    val messageSubType: MessageSubType?=null,

    @SerializedName("userRole")
    val userRole: String? = null,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("orderNumber")
    val orderNumber: String? = null,

    @SerializedName("pickerInitials")
    val pickerInitials: String? = null,

    @SerializedName("orderedItem")
    val orderedItem: OrderedItem? = null
)
