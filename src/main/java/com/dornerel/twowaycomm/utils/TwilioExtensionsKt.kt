/*
 * Turns callback-based Twilio Conversations SDK calls into suspend functions, and maps chat
 * messages into TwoWayCommChatMessage UI models. The calls covered are token refresh, notification
 * level, friendly names, message removal, counts, user subscription and attribute updates. Each
 * wrapper suspends until the SDK calls its listener, then returns the result or throws a
 * TwilioException built from the ErrorInfo. Live SDK Message objects and ChatHistoryResponse
 * records are both converted. Direction and send status come from the author's identity or from
 * the message source. History conversion can also put a synthetic loader entry at the front of the
 * list.
 */
package com.dornerel.twowaycomm.utils

import com.google.gson.Gson
import com.dornerel.twowaycomm.model.ChatHistoryResponse
import com.dornerel.twowaycomm.model.CustomPayload
import com.dornerel.twowaycomm.model.Direction
import com.dornerel.twowaycomm.model.MessageSource
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.SendStatus
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.twilio.conversations.Attributes
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Media
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.StatusListener
import com.twilio.conversations.User
import com.twilio.conversations.extensions.getTemporaryContentUrl
import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Only the first attached media is used: toDataModel takes both its temporary URL and the Media
 * object from this, and null means the message has no media.
 */
internal fun Message.getFirstMedia(): Media? {
    val mediaList = this.attachedMedia
    return mediaList.firstOrNull()
}

/**
 * Used as the sid of the synthetic loader row built by getBasketLoaderData.
 */
private const val BASKET_LOADER = "baskedLoader"
/**
 * Used for both splitting and joining in getFirstNWords, so each space counts as a separator and
 * runs of spaces produce empty words.
 */
private const val CHAR_SPACE = " "

// Twilio Client Extension Functions
internal suspend fun ConversationsClient.updateToken(token: String) {
    // Cancellable wait: if the caller's coroutine is cancelled, it stops waiting and a later
    // callback is dropped, but the SDK request itself is not cancelled.
    return suspendCancellableCoroutine { continuation ->
        this.updateToken(token, object : StatusListener {
            override fun onSuccess() {
                continuation.resume(Unit)
            }

            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }
        })
    }
}

// Conversation Extension Functions
internal suspend fun Conversation.muteConversation() {
    // suspendCoroutine is not cancellable, so the caller stays suspended until the SDK answers
    // even if its scope is cancelled.
    return suspendCoroutine { continuation ->
        this.setNotificationLevel(Conversation.NotificationLevel.MUTED, object : StatusListener {
            override fun onSuccess() {
                continuation.resume(Unit)
            }

            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }
        })
    }
}

internal suspend fun Conversation.unmuteConversation() {
    // DEFAULT is the level that muteConversation's MUTED is reversed to.
    return suspendCoroutine { continuation ->
        this.setNotificationLevel(Conversation.NotificationLevel.DEFAULT, object : StatusListener {
            override fun onSuccess() {
                continuation.resume(Unit)
            }

            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }
        })
    }
}

internal suspend fun Conversation.setFriendlyName(friendlyName: String) {
    // The inner two-argument call resolves to the SDK member method, not back to this extension,
    // because member functions win over extensions with a matching signature.
    return suspendCoroutine { continuation ->
        this.setFriendlyName(friendlyName, object : StatusListener {
            override fun onSuccess() {
                continuation.resume(Unit)
            }

            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }
        })
    }
}

internal suspend fun Conversation.removeMessage(message: Message) {
    // The inner call with a listener is the SDK member, so there is no recursion.
    return suspendCoroutine { continuation ->
        this.removeMessage(message, object : StatusListener {
            override fun onSuccess() {
                continuation.resume(Unit)
            }

            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }
        })
    }
}

internal suspend fun Conversation.getParticipantCount(): Long {
    return suspendCancellableCoroutine { continuation ->
        this.getParticipantsCount(object : CallbackListener<Long> {
            override fun onSuccess(count: Long) {
                continuation.resume(count)
            }

            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }
        })
    }
}

internal suspend fun Conversation.getMessageCount(): Long {
    return suspendCancellableCoroutine { continuation ->
        this.getMessagesCount(object : CallbackListener<Long> {
            override fun onSuccess(count: Long) {
                continuation.resume(count)
            }

            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }
        })
    }
}

/**
 * The nullable count is passed through unchanged, so callers must treat null separately from zero.
 */
internal suspend fun Conversation.getUnreadMessageCount(): Long? {
    return suspendCancellableCoroutine { continuation ->
        this.getUnreadMessagesCount(object : CallbackListener<Long?> {
            override fun onSuccess(count: Long?) {
                continuation.resume(count)
            }

            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }
        })
    }
}


// Participant Extension Functions
internal suspend fun Participant.getAndSubscribeUser(): User {
    // Resolves with the participant's User, which the SDK call both fetches and subscribes to.
    return suspendCancellableCoroutine { continuation ->
        this.getAndSubscribeUser(object : CallbackListener<User> {
            override fun onSuccess(user: User) {
                continuation.resume(user)
            }

            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }
        })
    }
}

// User Extension Functions
internal suspend fun User.setFriendlyName(friendlyName: String) {
    // As with the Conversation overload, the inner call with a listener is the SDK member method.
    return suspendCoroutine { continuation ->
        this.setFriendlyName(friendlyName, object : StatusListener {
            override fun onSuccess() {
                continuation.resume(Unit)
            }

            override fun onError(errorInfo: ErrorInfo) {
                continuation.resumeWithException(TwilioException(errorInfo))
            }
        })
    }
}

/**
 * Author matching currentUserIdentity gives OUTGOING/SENT, otherwise INCOMING/UNDEFINED; e.g.
 * identity "alice" with author "alice" is outgoing, while author "bob" is incoming.
 */
internal suspend fun Message.toDataModel(currentUserIdentity: String? = TwoWayCommRepository.conversationIdentity, uuid: String? = null): TwoWayCommChatMessage {
    // Attributes that are not a JSON object, or JSON that Gson cannot map to CustomPayload, leave
    // attributes null instead of failing the conversion.
    val payload = try { this.attributes.jsonObject?.let { Gson().fromJson(it.toString(), CustomPayload::class.java) } } catch (e : java.lang.Exception) { null }
    // If fetching the temporary media URL throws, mediaUri becomes null but media is still set
    // from getFirstMedia.
    return TwoWayCommChatMessage(sid = this.sid,
        author = this.author,
        direction = if (this.author == currentUserIdentity) Direction.OUTGOING.value else Direction.INCOMING.value,
        sendStatus = if (this.author == currentUserIdentity) SendStatus.SENT.value else SendStatus.UNDEFINED.value,
        body = this.body,
        attributes = payload,
        uuid = uuid,
        mediaUri = try { this.getFirstMedia()?.getTemporaryContentUrl() } catch (e: java.lang.Exception) { null },
        media = this.getFirstMedia()
    )
}

/**
 * Example: "a b c d" with 2 gives "a b"; a number larger than the word count returns the whole
 * string, 0 gives "", and a negative number makes take throw.
 */
internal fun String.getFirstNWords(number: Int): String = this.split(CHAR_SPACE).take(number).joinToString(CHAR_SPACE)

internal fun ChatHistoryResponse.convertToChatHistoryUiModel(isInteractiveChatEnabled: Boolean): MutableList<TwoWayCommChatMessage>? {
    // Returns null only when conversationSid or orderNumber is present but empty, or messages is a
    // non-null empty list; null fields do not trigger this, though null messages still ends in a
    // null result.
    if ((conversationSid?.isEmpty() == true) || (orderNumber?.isEmpty() == true) || (messages?.isEmpty() == true && messages.isNullOrEmpty())) return null
    return (messages?.map {
        // Missing attribute fields get defaults: sent date "", source UMA, type TEXT, subtype
        // EMPTY.
        val payload = it.attributes?.let { attribute ->
            CustomPayload(attribute.messageSentDate
                ?: "", attribute.messageSource ?: MessageSource.UMA, attribute.messageType
                ?: MessageType.TEXT, attribute.messageSubType
                ?: MessageSubType.EMPTY, attribute.orderedItem)
        }
        // Direction follows the source: UMA gives OUTGOING/SENT. Attributes present with no
        // messageSource default to UMA and count as outgoing, while absent attributes leave the
        // payload null and count as incoming.
        TwoWayCommChatMessage(
            sid = it.sid,
            direction = if (payload?.messageSource == MessageSource.UMA) Direction.OUTGOING.value else Direction.INCOMING.value,
            sendStatus = if (payload?.messageSource == MessageSource.UMA) SendStatus.SENT.value else SendStatus.UNDEFINED.value,
            attributes = payload,
            body = it.body,
            uuid = it.sid,
            author = it.author,
            mediaUri = try { it.media?.firstOrNull()?.let { media -> media.imageUrl ?: media.link?.contentDirectTemporary } } catch(e: java.lang.Exception) { null }
            )
    } as MutableList<TwoWayCommChatMessage>?)?.apply {
        // The loader entry goes at index 0, so it is first, and it is added only when the mapped
        // list is non-null.
        if (isInteractiveChatEnabled) add(0, getBasketLoaderData())
    }
}

/**
 * The loader row has sid BASKET_LOADER, an empty sent date and type LOADER_IMAGE, and is marked
 * outgoing and sent.
 */
internal fun getBasketLoaderData(): TwoWayCommChatMessage = TwoWayCommChatMessage(
    sid = BASKET_LOADER, direction = Direction.OUTGOING.value,
    sendStatus = SendStatus.SENT.value, attributes = CustomPayload("", messageType = MessageType.LOADER_IMAGE, messageSubType = MessageSubType.EMPTY))


// Attribute update Extracion Functions
internal suspend fun Message.setAttributesData(attributes: Attributes) : Boolean {
    // Success resolves to true and failure throws, so this never returns false, and the wait is
    // not cancellable.
    return suspendCoroutine {
        this.setAttributes(attributes, object : StatusListener {
            override fun onSuccess() {
                it.resume(true)
            }

            override fun onError(errorInfo: ErrorInfo) {
                it.resumeWithException(TwilioException(errorInfo))
            }
        })
    }
}
