/*
 * Turns callback-based Twilio Conversations calls into suspend functions. Each one suspends until
 * its listener fires, then resumes with the result on success or throws a TwilioException built
 * from the ErrorInfo on error. Only getConversation runs inside TwoWayCommHelper.executeWithRetry,
 * and it reports a GetConversationError metric on each error callback.
 */
package com.dornerel.twowaycomm.utils

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.StatusListener
import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * No cancellation handler is registered, so cancelling the caller does not stop the SDK request; a
 * later resume on the cancelled continuation is ignored.
 */
suspend fun ConversationsClient.createConversation(friendlyName: String = ""): Conversation =
    suspendCancellableCoroutine { continuation ->
        this.createConversation(
            friendlyName,
            object : CallbackListener<Conversation> {
                override fun onSuccess(result: Conversation) {
                    continuation.resume(result)
                }

                override fun onError(errorInfo: ErrorInfo) {
                    continuation.resumeWithException(TwilioException(errorInfo))
                }
            })
    }

suspend fun ConversationsClient.getConversation(sidOrUniqueName: String): Conversation =
    TwoWayCommHelper.executeWithRetry {
        // The SDK request is built inside the retry block, so each time executeWithRetry runs the
        // block a fresh getConversation call is issued.
        suspendCancellableCoroutine { continuation ->
            this.getConversation(
                sidOrUniqueName,
                object : CallbackListener<Conversation> {
                    override fun onSuccess(result: Conversation) {
                        continuation.resume(result)
                    }

                    override fun onError(errorInfo: ErrorInfo) {
                        // The metric is recorded before the exception is thrown, once for every
                        // error callback.
                        TwoWayCommHelper.twoWayReportMetric("GetConversationError", 1L)
                        continuation.resumeWithException(TwilioException(errorInfo))
                    }
                })
        }
    }

suspend fun Conversation.join() {
    // The explicit Unit type argument is needed because the StatusListener success callback
    // carries no value to infer the type from.
    suspendCancellableCoroutine<Unit> { continuation ->
        this.join(object : StatusListener {
            override fun onSuccess() {
                continuation.resume(Unit)
            }

            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }
        })
    }
}
