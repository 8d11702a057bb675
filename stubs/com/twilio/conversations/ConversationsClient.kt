// Stand-in for ConversationsClient of the Twilio Conversations SDK (com.twilio:conversations-
// android), which no registry serves. It keeps the conversations in memory for as long as the app
// runs (shared by every client, so a client made after a token refresh sees the same ones) and
// answers each request at once on the calling thread. The user is the identity that the access
// token grants, read from the token itself.
package com.twilio.conversations

import android.content.Context
import android.util.Base64
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class ConversationsClient private constructor(token: String) {

    var myIdentity: String = identityOf(token)
        private set

    /** Nothing goes over a network, so the client counts as connected from the start. */
    val connectionState: ConnectionState = ConnectionState.CONNECTED

    private val listeners = CopyOnWriteArrayList<ConversationsClientListener>()

    /** The conversations this user has joined. */
    val myConversations: List<Conversation>
        get() = synchronized(conversations) { conversations.filter { it.hasParticipant(myIdentity) } }

    fun addListener(listener: ConversationsClientListener) {
        listeners.add(listener)
    }

    fun updateToken(token: String, listener: StatusListener) {
        myIdentity = identityOf(token)
        listener.onSuccess()
    }

    fun createConversation(friendlyName: String, listener: CallbackListener<Conversation>) {
        listener.onSuccess(newConversation(null, friendlyName))
    }

    /** Finds a conversation by its sid or its unique name. */
    fun getConversation(sidOrUniqueName: String, listener: CallbackListener<Conversation>) {
        val conversation = synchronized(conversations) {
            conversations.firstOrNull { it.sid == sidOrUniqueName || it.uniqueName == sidOrUniqueName }
        }
        if (conversation != null) {
            listener.onSuccess(conversation)
        } else {
            listener.onError(Conversation.notFound(sidOrUniqueName))
        }
    }

    fun conversationBuilder(): ConversationBuilder = ConversationBuilder(this)

    private fun newConversation(uniqueName: String?, friendlyName: String): Conversation {
        val sid = "CH" + UUID.randomUUID().toString().replace("-", "")
        return Conversation(this, sid, uniqueName, friendlyName).also { conversation ->
            synchronized(conversations) { conversations.add(conversation) }
        }
    }

    /** Makes a conversation, by default without a unique name. */
    class ConversationBuilder internal constructor(private val client: ConversationsClient) {
        private var uniqueName: String? = null

        fun withUniqueName(uniqueName: String): ConversationBuilder {
            this.uniqueName = uniqueName
            return this
        }

        fun build(listener: CallbackListener<Conversation>) {
            val name = uniqueName
            val existing = synchronized(conversations) { conversations.firstOrNull { name != null && it.uniqueName == name } }
            listener.onSuccess(existing ?: client.newConversation(name, name ?: ""))
        }
    }

    enum class ConnectionState {
        CONNECTED,
    }

    /** The in-memory client has nothing to synchronize, so it reports no status. */
    enum class SynchronizationStatus

    companion object {
        private val conversations = mutableListOf<Conversation>()

        /** Makes a client for the user that [token] grants. */
        @JvmStatic
        fun create(context: Context, token: String, listener: CallbackListener<ConversationsClient>) {
            listener.onSuccess(ConversationsClient(token))
        }

        /** The identity in the grants of a JWT access token, or "" if it has none. */
        private fun identityOf(token: String): String = try {
            val payload = token.split(".")[1]
            val json = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
            json.optJSONObject("grants")?.optString("identity").orEmpty()
        } catch (e: Exception) {
            ""
        }
    }
}
