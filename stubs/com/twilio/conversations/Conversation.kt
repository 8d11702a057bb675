// Stand-in for Conversation of the Twilio Conversations SDK (com.twilio:conversations-android),
// which no registry serves: a conversation kept in memory, with its participants and messages.
// Every request is answered at once on the calling thread; listeners hear of new and changed
// messages and of participants who join. A message sent in a conversation that the chat's back end
// keeps (fetched from the server at backEnd) is also posted to it.
package com.twilio.conversations

import com.twilio.util.ErrorInfo
import com.twilio.util.ErrorReason
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class Conversation internal constructor(
    private val client: ConversationsClient,
    val sid: String,
    val uniqueName: String?,
    friendlyName: String,
    private val backEnd: String? = null,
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

    /** Adds a message the back end already holds, telling no one. */
    @Synchronized
    internal fun load(sid: String, author: String, body: String?, attributes: Attributes) {
        messages.add(Message(this, sid, nextMessageIndex++, author, body, attributes, emptyList()))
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
        backEnd?.let { post(it, message) }
        listeners.forEach { it.onMessageAdded(message) }
        return message
    }

    /** Posts the message to the back end's copy of this conversation. */
    private fun post(server: String, message: Message) {
        val json = JSONObject().put("sid", message.sid).put("author", message.author).put("body", message.body)
            .put("attributes", message.attributes.jsonObject)
        try {
            val http = URL("$server/stubserver/conversations/" + URLEncoder.encode(uniqueName, "UTF-8") + "/messages")
                .openConnection() as HttpURLConnection
            http.requestMethod = "POST"
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            http.outputStream.use { it.write(json.toString().toByteArray()) }
            http.responseCode
        } catch (e: IOException) {
            // the message stays in this app's copy
        }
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
