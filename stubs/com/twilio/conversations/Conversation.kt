// Stand-in for Conversation of the Twilio Conversations SDK (com.twilio:conversations-android),
// which no registry serves: a conversation kept in memory, with its participants and messages.
// Every request is answered at once on the calling thread; listeners hear of new and changed
// messages and of participants who join.
package com.twilio.conversations

import com.twilio.util.ErrorInfo
import com.twilio.util.ErrorReason
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class Conversation internal constructor(
    private val client: ConversationsClient,
    val sid: String,
    val uniqueName: String?,
    friendlyName: String,
) {
    var friendlyName: String = friendlyName
        private set

    var notificationLevel: NotificationLevel = NotificationLevel.DEFAULT
        private set

    var lastReadMessageIndex: Long? = null
        private set

    /** Everything is held in memory, so a conversation is always fully synchronized. */
    val synchronizationStatus: SynchronizationStatus = SynchronizationStatus.ALL

    private val messages = mutableListOf<Message>()
    private val participants = mutableListOf<Participant>()
    private val listeners = CopyOnWriteArrayList<ConversationListener>()
    private var nextMessageIndex = 0L

    val lastMessageIndex: Long?
        @Synchronized get() = messages.lastOrNull()?.messageIndex

    fun addListener(listener: ConversationListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ConversationListener) {
        listeners.remove(listener)
    }

    /** Adds the client's user as a participant; joining twice changes nothing. */
    fun join(listener: StatusListener) {
        val participant = synchronized(this) {
            if (hasParticipant(client.myIdentity)) {
                null
            } else {
                Participant(client.myIdentity).also { participants.add(it) }
            }
        }
        participant?.let { added -> listeners.forEach { it.onParticipantAdded(added) } }
        listener.onSuccess()
    }

    /** No one else is connected to an in-memory conversation, so there is no one to tell. */
    fun typing() {
    }

    fun setNotificationLevel(notificationLevel: NotificationLevel, listener: StatusListener) {
        this.notificationLevel = notificationLevel
        listener.onSuccess()
    }

    fun setFriendlyName(friendlyName: String, listener: StatusListener) {
        this.friendlyName = friendlyName
        listener.onSuccess()
    }

    fun getParticipantsCount(listener: CallbackListener<Long>) {
        listener.onSuccess(synchronized(this) { participants.size.toLong() })
    }

    fun getMessagesCount(listener: CallbackListener<Long>) {
        listener.onSuccess(synchronized(this) { messages.size.toLong() })
    }

    /** Null until a read horizon is set; then the messages after it. */
    fun getUnreadMessagesCount(listener: CallbackListener<Long?>) {
        val count = synchronized(this) {
            lastReadMessageIndex?.let { read -> messages.count { it.messageIndex > read }.toLong() }
        }
        listener.onSuccess(count)
    }

    /** The newest [count] messages, oldest first. */
    fun getLastMessages(count: Int, listener: CallbackListener<List<Message>>) {
        listener.onSuccess(synchronized(this) { messages.takeLast(count.coerceAtLeast(0)) })
    }

    fun setLastReadMessageIndex(index: Long, listener: CallbackListener<Long>) {
        val unread = synchronized(this) {
            lastReadMessageIndex = index
            messages.count { it.messageIndex > index }.toLong()
        }
        listener.onSuccess(unread)
    }

    fun removeMessage(message: Message, listener: StatusListener) {
        synchronized(this) { messages.remove(message) }
        listener.onSuccess()
    }

    fun prepareMessage(): UnsentMessage = UnsentMessage(this)

    @Synchronized
    internal fun hasParticipant(identity: String): Boolean = participants.any { it.identity == identity }

    internal fun messageUpdated(message: Message) {
        listeners.forEach { it.onMessageUpdated(message) }
    }

    private fun add(body: String?, attributes: Attributes): Message {
        val message = synchronized(this) {
            Message(
                conversation = this,
                sid = "IM" + UUID.randomUUID().toString().replace("-", ""),
                messageIndex = nextMessageIndex++,
                author = client.myIdentity,
                body = body,
                attributes = attributes,
                attachedMedia = emptyList(),
            ).also { messages.add(it) }
        }
        listeners.forEach { it.onMessageAdded(message) }
        return message
    }

    /** A message being written, sent once with [send]. */
    class UnsentMessage internal constructor(private val conversation: Conversation) {
        var body: String? = null
        var attributes: Attributes = Attributes(null)

        fun send(listener: CallbackListener<Message>) {
            listener.onSuccess(conversation.add(body, attributes))
        }
    }

    enum class NotificationLevel {
        DEFAULT,
        MUTED,
    }

    enum class SynchronizationStatus {
        ALL,
    }

    /** The in-memory client reports no conversation updates, so no reason is ever given. */
    enum class UpdateReason

    internal companion object {
        fun notFound(sidOrUniqueName: String) =
            ErrorInfo(ErrorReason.ConversationNotFound, 404, "Conversation $sidOrUniqueName not found")
    }
}
