/*
 * Retries sending a failed chat message in viewModelScope and returns the Job. It looks up the
 * conversation whose uniqueName equals TwoWayCommRepository.orderNumber, sends through
 * TwoWayCommHelper.executeWithRetry, and runs the list updates on Dispatchers.Main through
 * RetrySend helper objects that are constructed and then invoked. Each handled outcome (no
 * conversation, success or TwilioException) invokes RetrySendClearRetryingCoroutine and stops the
 * SendingMessageToTwilio timer.
 */
package com.dornerel.twowaycomm.viewmodel

import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.utils.toDataModel
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import com.twilio.util.TwilioException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun TwoWayCommChatViewModel.retrySendMessageCoroutine(
    failedMessage: TwoWayCommChatMessage,
):Job = viewModelScope.launch {
    // The message is marked as retrying on Main before the conversations client lookup starts.
    withContext(Dispatchers.Main) {
        RetrySendMarkRetryingCoroutine(this@retrySendMessageCoroutine, failedMessage)()
    }

    try {
        val conversationsClient = TwoWayCommRepository.getConversationsClient()
        // If several conversations share the order number, only the first one in myConversations
        // is used.
        val conversation = conversationsClient.myConversations
            .filter { conv -> conv.uniqueName == TwoWayCommRepository.orderNumber }
            .firstOrNull()

        // When no conversation's unique name equals the order number, the retrying flag is cleared
        // and the timer is stopped.
        if (conversation == null) {
            withContext(Dispatchers.Main) {
                RetrySendClearRetryingCoroutine(this@retrySendMessageCoroutine, failedMessage)()
            }
            stopTimer(
                name = "SendingMessageToTwilio",
                timerType = TimerType.APPDYNAMICS_NAME_ONLY
            )
        }
        // The safe call skips sending when the lookup above found nothing, so the null branch ends
        // the work.
        conversation?.let {
            // Retry sending the message
            val success = TwoWayCommHelper.executeWithRetry {
                // The message is built inside the lambda passed to executeWithRetry, so it is
                // rebuilt whenever that helper invokes the lambda.
                RetrySendMessageBuilder(it, failedMessage)()
            }
            // Map the sent message, keeping the failed message's uuid
            val sentMessage = success.toDataModel(uuid = failedMessage.uuid)

            withContext(Dispatchers.Main) {
                // The replacement runs before RetrySendClearRetryingCoroutine, and both run within
                // one Main-thread block.
                RetrySendReplaceMessageCoroutine(this@retrySendMessageCoroutine, sentMessage, failedMessage)()
                RetrySendClearRetryingCoroutine(this@retrySendMessageCoroutine, failedMessage)()
            }
            stopTimer(
                name = "SendingMessageToTwilio",
                timerType = TimerType.APPDYNAMICS_NAME_ONLY
            )

            // Update last read message after successful send
            updateLastReadMessage(it)
        }
    }catch (messageSendError: TwilioException){
        withContext(Dispatchers.Main) {
            RetrySendClearRetryingCoroutine(this@retrySendMessageCoroutine, failedMessage)()
        }
        stopTimer(
            name = "SendingMessageToTwilio",
            timerType = TimerType.APPDYNAMICS_NAME_ONLY
        )
        // Each failure reports a count of 1 under TwoWayChatMessageSendFailure, and the exception
        // is not rethrown.
        TwoWayCommHelper.twoWayReportMetric("TwoWayChatMessageSendFailure", 1L)
    }
}
