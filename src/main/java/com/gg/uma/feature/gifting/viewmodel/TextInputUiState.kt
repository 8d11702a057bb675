/*
 * Holds the current text of the three gift detail fields, each starting empty.
 */
package com.gg.uma.feature.gifting.viewmodel

data class TextInputUiState(
    val senderNameText: String = "",
    val recipientNameText: String = "",
    val giftMsgText: String = "",
)
