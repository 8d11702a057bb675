// Stand-in for Message of the Twilio Conversations SDK (com.twilio:conversations-android), which no
// registry serves: a message of an in-memory conversation, with its author, body and attributes.
package com.twilio.conversations

class Message internal constructor(
    private val conversation: Conversation,
    val sid: String,
    val messageIndex: Long,
    val author: String,
    val body: String?,
    attributes: Attributes,
    val attachedMedia: List<Media>,
) {
    var attributes: Attributes = attributes
        private set

    /** Replaces the attributes and tells the conversation's listeners that the message changed. */
    fun setAttributes(attributes: Attributes, listener: StatusListener) {
        this.attributes = attributes
        conversation.messageUpdated(this)
        listener.onSuccess()
    }
}
