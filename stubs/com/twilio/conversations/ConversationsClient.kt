// Stand-in for ConversationsClient of the Twilio Conversations SDK (com.twilio:conversations-
// android), which no registry serves. It keeps the conversations in memory for as long as the app
// runs (shared by every client, so a client made after a token refresh sees the same ones) and
// answers each request at once on the calling thread. A conversation it does not hold is asked of
// the chat's back end, the server that the system property network.localServer names (its
// stubserver/conversations/{unique name} route: an order's shopper chat, with the messages sent in
// it so far), and kept from then on. The user is the identity that the access token grants, read
// from the token itself.
package com.twilio.conversations

import android.content.Context
import android.util.Base64
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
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

    /** Finds a conversation by its sid or its unique name, else the back end's of that unique name. */
    fun getConversation(sidOrUniqueName: String, listener: CallbackListener<Conversation>) {
        val conversation = synchronized(conversations) {
            conversations.firstOrNull { it.sid == sidOrUniqueName || it.uniqueName == sidOrUniqueName }
                ?: fetchConversation(sidOrUniqueName)?.also { conversations.add(it) }
        }
        if (conversation != null) {
            listener.onSuccess(conversation)
        } else {
            listener.onError(Conversation.notFound(sidOrUniqueName))
        }
    }

    /** The back end's conversation of that unique name with its messages; null when it has none or no server is set. */
    private fun fetchConversation(uniqueName: String): Conversation? {
        val server = System.getProperty("network.localServer")
        if (server.isNullOrEmpty()) return null
        return try {
            val http = URL("$server/stubserver/conversations/" + URLEncoder.encode(uniqueName, "UTF-8")).openConnection() as HttpURLConnection
            if (http.responseCode != 200) return null
            val json = JSONObject(http.inputStream.bufferedReader().use { it.readText() })
            Conversation(this, json.getString("sid"), uniqueName, uniqueName, server).also { conversation ->
                val messages = json.getJSONArray("messages")
                for (i in 0 until messages.length()) {
                    val m = messages.getJSONObject(i)
                    conversation.load(m.getString("sid"), m.getString("author"), if (m.isNull("body")) null else m.getString("body"),
                        Attributes(m.optJSONObject("attributes")))
                }
            }
        } catch (e: IOException) {
            null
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
