/*
 * Sends one user chat message to a Twilio conversation and shows it in the chat before the server
 * answers. A random UUID links the pending SENDING entry, which is appended to the view model on
 * the main thread, to the later outcome. On success the returned Twilio message is converted with
 * that UUID, passed to updateSentMessage, and the last-read position is updated. On a
 * TwilioException or IllegalStateException, the pending entry is found by UUID and marked ERROR.
 * The send timer is stopped on success and in both caught failures.
 */
package com.dornerel.twowaycomm.viewmodel

import com.obdaria.core.analytics.audit.TimerType
import com.google.gson.Gson
import com.dornerel.twowaycomm.model.CustomPayload
import com.dornerel.twowaycomm.model.Direction
import com.dornerel.twowaycomm.model.MessageSource
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.SendStatus
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.utils.DateTimeUtils
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import com.dornerel.twowaycomm.utils.getConversation
import com.dornerel.twowaycomm.utils.toDataModel
import com.twilio.conversations.Attributes
import com.twilio.conversations.Message
import com.twilio.util.TwilioException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun sendMessageCoroutine(
    viewModel: TwoWayCommChatViewModel,
    customPayload: CustomPayload?,
    userMessage: String,
    orderNumber: String,
    isManualSend: Boolean
) {
    // Created before the try so both catch blocks can find the pending entry by it.
    val uniqueID = UUID.randomUUID().toString()

    try {
        // Without a caller payload, a plain text payload from the UMA source is built, stamped
        // with the current time in a format ending in a literal 'Z'.
        val payload = customPayload ?: CustomPayload(
            messageSentDate = DateTimeUtils.getTodayAsString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
            messageSource = MessageSource.UMA,
            messageType = MessageType.TEXT,
            messageSubType = MessageSubType.EMPTY
        )
        val gson = Gson()
        val payloadJson = gson.toJson(payload)
        // The payload goes through Gson to JSON so Twilio gets it as message attributes, while the
        // local entry keeps the payload object itself.
        val userAttributes = Attributes(JSONObject(payloadJson))

        // Show the pending message on the main thread
        withContext(Dispatchers.Main) {
            // The local entry has index 0 and SENDING status, and updateSentMessage later gets the
            // same UUID to match it.
            viewModel.appendSentMessage(TwoWayCommChatMessage(body = userMessage,
                uuid = uniqueID,
                attributes = payload,
                direction = Direction.OUTGOING.value,
                index = 0,
                author = TwoWayCommRepository.getConversationIdentity(),
               sendStatus = SendStatus.SENDING.value))
        }

        val conversationsClient = TwoWayCommRepository.getConversationsClient()
        val activeConversation = conversationsClient.getConversation(orderNumber)

        delay(150L)

        // Send the message with retries
        val sendMessage = TwoWayCommHelper.executeWithRetry {
            sendPreparedMessage(activeConversation, userAttributes, userMessage)
        }

        // The retry result is cast to a Twilio Message, and the local UUID is attached so the view
        // model can pair it with the pending entry.
        val twilioMessage= (sendMessage as Message).toDataModel(uuid = uniqueID)

        withContext(Dispatchers.Main) {
            viewModel.updateSentMessage(
                newSentMessage = twilioMessage,
                currentOrderNumber = orderNumber,
                isManualSend = isManualSend,
                currentUserMessage = userMessage,
                uuid = uniqueID
            )
        }

        // End AppDynamics timer
        com.obdaria.core.analytics.audit.stopTimer(
            "SendingMessageToTwilio", TimerType.APPDYNAMICS_NAME_ONLY)
        // Reached only after a successful send, and run outside the main-thread block.
        viewModel.updateLastReadMessage(activeConversation)

    } catch (e: TwilioException) {
        // Mark the pending message as failed
        val pendingIndex = viewModel.messageList.indexOfFirst { it.uuid == uniqueID }

        // A result of -1 means no entry with this UUID is in the list, so nothing changes.
        if (pendingIndex != -1) {
            // The entry is replaced by a copy with ERROR status, and unlike the append this write
            // does not switch to the main thread.
            viewModel.messageList[pendingIndex] = viewModel.messageList[pendingIndex].copy(sendStatus = SendStatus.ERROR.value)
        }

        com.obdaria.core.analytics.audit.stopTimer(
            "SendingMessageToTwilio", TimerType.APPDYNAMICS_NAME_ONLY)

        // Report send failure metric
        TwoWayCommHelper.twoWayReportMetric("TwoWayChatMessageSendFailure", 1L)
        viewModel.sendBreadCrumbs("TwilioMessageSendException: " + "${e.message}")
    } catch (e: IllegalStateException) {
        // Same pending-entry handling as the Twilio branch, but no failure metric is reported,
        // only a breadcrumb with its own prefix.
        val pendingIndex = viewModel.messageList.indexOfFirst { it.uuid == uniqueID }
        if (pendingIndex != -1) {
            viewModel.messageList[pendingIndex] = viewModel.messageList[pendingIndex].copy(sendStatus = SendStatus.ERROR.value)
        }
        com.obdaria.core.analytics.audit.stopTimer(
            "SendingMessageToTwilio", TimerType.APPDYNAMICS_NAME_ONLY)
        viewModel.sendBreadCrumbs("TwilioMessageSendIllegalStateException: " + "${e.message}")
    }
}
