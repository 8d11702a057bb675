/*
 * Declares a listener for unread-message events, where only showBadgeIcon must be implemented.
 */
package com.dornerel.twowaycomm.config

import com.dornerel.twowaycomm.model.TwoWayCommChatMessage

interface UnReadMessageCallBack {
    fun reloadYourOrderScreen(message: TwoWayCommChatMessage) {}
    fun showBadgeIcon(status: Boolean)
}
