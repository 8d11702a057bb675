/*
 * Send states of a message, each paired with an integer from 0 to 3.
 */
package com.dornerel.twowaycomm.model

enum class SendStatus(val value: Int) {
    UNDEFINED(0),
    SENDING(1),
    SENT(2),
    ERROR(3);
}
