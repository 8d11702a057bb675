/*
 * Pairs a conversation id with a mutable message list; copy() shares that same list.
 */
package com.dornerel.twowaycomm.model

data class CachedMessage(
    val conversationId: String? = null,
    val messageList: MutableList<TwoWayCommChatMessage> = mutableListOf(),
    var isCreatedViaNewMessage: Boolean = false
)
