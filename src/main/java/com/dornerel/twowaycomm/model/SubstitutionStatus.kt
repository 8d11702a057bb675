package com.dornerel.twowaycomm.model

/**
 * The approval state of a substitution or out-of-stock item in the chat, as the order services
 * write it (the values of the app's SubstitutionItemStatus); REMOVED marks an out-of-stock item the
 * customer took out of the order.
 */
enum class SubstitutionStatus(val value: String) {
    REQUESTED("REQUESTED"),
    APPROVED("APPROVED"),
    REJECTED("REJECTED"),
    REMOVED("REMOVED")
}
