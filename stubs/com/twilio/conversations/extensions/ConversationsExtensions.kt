// Stand-in for the coroutine extensions of the Twilio Conversations SDK
// (com.twilio:conversations-android), which no registry serves: each suspends on the callback form
// of the same request and throws its failure as a TwilioException.
package com.twilio.conversations.extensions

import com.twilio.conversations.Attributes
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Media
import com.twilio.conversations.Message
import com.twilio.conversations.StatusListener
import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun <T> awaitResult(request: (CallbackListener<T>) -> Unit): T =
    suspendCancellableCoroutine { continuation ->
        request(object : CallbackListener<T> {
            override fun onSuccess(result: T) {
                continuation.resume(result)
            }

            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }
        })
    }

private suspend fun awaitStatus(request: (StatusListener) -> Unit) {
    suspendCancellableCoroutine { continuation ->
        request(object : StatusListener {
            override fun onSuccess() {
                continuation.resume(Unit)
            }

            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }
        })
    }
}

suspend fun ConversationsClient.ConversationBuilder.build(): Conversation = awaitResult { build(it) }

suspend fun Conversation.join() = awaitStatus { join(it) }

suspend fun Conversation.getLastMessages(count: Int): List<Message> = awaitResult { getLastMessages(count, it) }

/** Returns the number of messages still unread after the new read horizon. */
suspend fun Conversation.setLastReadMessageIndex(index: Long): Long =
    awaitResult { setLastReadMessageIndex(index, it) }

/** Returns once the conversation is fully synchronized, which an in-memory one always is. */
suspend fun Conversation.waitForSynchronization() {
    check(synchronizationStatus == Conversation.SynchronizationStatus.ALL)
}

suspend fun Conversation.UnsentMessage.send(): Message = awaitResult { send(it) }

suspend fun Message.setAttributes(attributes: Attributes) = awaitStatus { setAttributes(attributes, it) }

/** The URL the media's content can be fetched from. */
suspend fun Media.getTemporaryContentUrl(): String = contentUrl
