// Stand-in for MessageBuilder of the Twilio Conversations SDK (com.twilio:conversations-android),
// which no registry serves: fills in the body and attributes of a prepared message.
package com.twilio.conversations.extensions;

import com.twilio.conversations.Attributes;
import com.twilio.conversations.Conversation;

public final class MessageBuilder {

    private final Conversation.UnsentMessage message;

    public MessageBuilder(Conversation.UnsentMessage message) {
        this.message = message;
    }

    public String getBody() {
        return message.getBody();
    }

    public void setBody(String body) {
        message.setBody(body);
    }

    public Attributes getAttributes() {
        return message.getAttributes();
    }

    public void setAttributes(Attributes attributes) {
        message.setAttributes(attributes);
    }

    public Conversation.UnsentMessage build() {
        return message;
    }
}
