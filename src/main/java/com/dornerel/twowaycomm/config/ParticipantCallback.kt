/*
 * Declares a listener that is told when a Twilio conversation participant is added or deleted.
 */
package com.dornerel.twowaycomm.config

import com.twilio.conversations.Participant

interface ParticipantCallback {
    fun participantAdded(participant:Participant)
    fun participantDeleted(participant: Participant)
}
