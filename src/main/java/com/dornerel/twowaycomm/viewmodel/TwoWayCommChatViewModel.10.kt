package com.dornerel.twowaycomm.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.twowaycomm.model.CustomPayload
import com.dornerel.twowaycomm.model.SubstitutionStatus
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.model.UpdateSubstitutionRequest
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.utils.InteractiveChatListener
import com.dornerel.twowaycomm.utils.MessageCacheHelper
import com.dornerel.twowaycomm.utils.getMessageCount
import com.twilio.conversations.Attributes
import com.twilio.conversations.extensions.getLastMessages
import com.twilio.conversations.extensions.setAttributes
import com.twilio.util.TwilioException
import kotlinx.coroutines.launch
import org.json.JSONObject

class TwoWayCommChatViewModel() : BaseObservableViewModel(), InteractiveChatListener {
    val messageList = mutableStateListOf<TwoWayCommChatMessage>()
    /**
     * A local match needs a non-null sid and the same messageSubType. Every substituted item gets
     * the same status.
     */
    fun updateMessageSubApprovalStatus(message: TwoWayCommChatMessage?, subApprovalStatus: SubstitutionStatus) {
        // Find the index of the message with the matching sid and messageSubType
        val index = messageList.indexOfFirst { msg ->
            msg.sid == message?.sid &&
                    msg.sid != null &&
                    msg.attributes?.messageSubType == message?.attributes?.messageSubType
        }

        // When no local message matches, only the UI copy is skipped; the Twilio and cache update
        // below still runs.
        if (index >= 0) {
            // Launch a coroutine to update the message in the main thread
            viewModelScope.launch {
                // Create a new copy of the message with the updated subApprovalStatus
                val updatedMessage = messageList[index].copy(
                    attributes = messageList[index].attributes?.copy(
                        orderedItem = messageList[index].attributes?.orderedItem?.copy(
                            substitutedItems = messageList[index].attributes?.orderedItem?.substitutedItems?.map { item ->
                                item.copy(subApprovalStatus = subApprovalStatus.value)
                            }
                        )
                    ),
                    isSubstitutionUpdated = true
                )
                // Replace the old message with the updated one
                messageList[index] = updatedMessage
            }
        }

        // This runs whether or not a local match was found. With a null sid no Twilio message
        // matches, so only the cache update can happen.
        viewModelScope.launch {
            // Function to call after updating UI
            updateTwilioAndCachedMessage(
                TwoWayCommRepository.getOrderNumber(), message?.sid, subApprovalStatus
            )
        }
    }

    fun updateTwilioFromYourOrder(request: UpdateSubstitutionRequest) {
        // Retrieve messages from cache using the orderNumber.
        val cachedMessages = request.orderNumber?.let { MessageCacheHelper.getCachedMessage(orderNo = it) }

        // Without an order number or cached messages, nothing is sent.
        if (cachedMessages != null) {
            // Messages with no item still REQUESTED are skipped, so one that was already answered
            // is not picked again.
            val matchingMessage = cachedMessages.firstOrNull { message ->
                // Check if orderedItemId matches.
                val orderedItemMatch = message.attributes?.orderedItem?.orderedItemId == request.orderedItemId
                // Check if any substituted item in this message still has the requested approval status.
                val hasMatchingSubstitutedItem = message.attributes?.orderedItem?.substitutedItems?.any { item ->
                    item.subApprovalStatus == SubstitutionStatus.REQUESTED.value
                } == true
                // All requested descriptions must appear among the message's substituted items. A
                // null list never matches; an empty list always does.
                val descriptionMatch = request.substitutedItemDescriptions?.all { desc ->
                    message.attributes?.orderedItem?.substitutedItems?.any { item ->
                        item.substitutedItemDescription == desc
                    } == true
                } == true
                orderedItemMatch && hasMatchingSubstitutedItem && descriptionMatch

            }
            if (matchingMessage != null) {
                // Launch a coroutine to update Twilio, passing the matching message instance.
                viewModelScope.launch {
                    updateTwilioFromYourOrderCoroutine(request, this@TwoWayCommChatViewModel, matchingMessage)
                }
            }
        }
    }

    private suspend fun updateTwilioAndCachedMessage(
        orderId: String?,
        sid: String?,
        substitutionStatus: SubstitutionStatus
    ) {
        // Get the conversation instance
        val conversation = TwoWayCommRepository.getConversation(orderId) ?: return
        // A TwilioException while fetching ends the update before the cache is touched.
        try {
            // Fetch the latest messages from the conversation
            val messageCount = conversation.getMessageCount()
            // Fetching every message in the conversation lets a message be found by sid no matter
            // how old it is.
            val messages = conversation.getLastMessages(
                messageCount.toInt()
            )

            // Find the message with the matching SID
            val message = messages.find { it.sid == sid }

            // Parse and update custom payload
            val customPayload = try {
                // A payload that fails to parse is treated as absent.
                message?.attributes?.jsonObject?.let { json ->
                    Gson().fromJson(json.toString(), CustomPayload::class.java)
                }
            } catch (e: Exception) {
                null
            }

            // Update the payload
            val updatedPayload = customPayload?.let {
                it.copy(
                    orderedItem = it.orderedItem?.copy(
                        substitutedItems = it.orderedItem.substitutedItems?.map { item ->
                            item.copy(subApprovalStatus = substitutionStatus.value)
                        }
                    )
                )
            }

            try {
                // Set attributes on the message
                val attributes = Attributes(JSONObject(Gson().toJson(updatedPayload)))
                message?.let {
                    it.setAttributes(attributes)
                }


                // Update cached message if orderId is not null
                orderId?.let {
                    // This runs only after setAttributes returns, and also when no Twilio message
                    // had the sid.
                    MessageCacheHelper.updateCachedSubApprovalStatus(
                        sid = sid,
                        orderId = it,
                        subApprovalStatus = substitutionStatus
                    )
                }
            } catch (e: Exception) {
                // Errors while updating the message or the cache are ignored
            }
        } catch (e: TwilioException) {
            // Twilio errors are ignored
        }


    }

}
