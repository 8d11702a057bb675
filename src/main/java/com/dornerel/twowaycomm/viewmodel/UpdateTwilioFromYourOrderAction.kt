/*
 * Turns a substitution decision into a status and passes it, with the order number and message
 * sid, to the view model's Twilio and cached message update.
 */
package com.dornerel.twowaycomm.viewmodel

import com.dornerel.twowaycomm.model.SubstitutionStatus
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.model.UpdateSubstitutionRequest

internal suspend fun updateTwilioFromYourOrder(
    model: TwoWayCommChatViewModel,
    request: UpdateSubstitutionRequest,
    messageToUpdate: TwoWayCommChatMessage
) {
    // A null isApprove matches neither branch, so no update is made.
    if (request.isApprove == true) {
        model.updateTwilioAndCachedMessage(
            request.orderNumber,
            messageToUpdate.sid,
            SubstitutionStatus.APPROVED
        )
    } else if (request.isApprove == false) {
        model.updateTwilioAndCachedMessage(
            request.orderNumber,
            messageToUpdate.sid,
            SubstitutionStatus.REJECTED
        )
    }
}
