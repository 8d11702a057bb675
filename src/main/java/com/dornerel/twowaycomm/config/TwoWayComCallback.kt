/*
 * Declares a listener for opening the chat screen for an optional selected item.
 */
package com.dornerel.twowaycomm.config

import com.dornerel.twowaycomm.model.SelectedItem

interface TwoWayComCallback {
    fun openChatScreen(selectedItem: SelectedItem?,shouldShowHistory:Boolean=false)
    /**
     * The empty default body means implementers need not override this.
     */
    fun reloadYourOrder() {}
}
