/*
 * Holds one error text per gift detail field; null means no error.
 */
package com.gg.uma.feature.gifting.viewmodel

data class GiftDetailValidationState(
    val senderNameValidationText: String? = null,
    val recipientNameValidationText: String? = null,
    val giftMsgValidationText: String? = null
)
