/*
 * Runs the supplied retry lambda when the alert dialog's negative button is clicked.
 */
package com.dornerel.twowaycomm.viewmodel

import com.dornerel.coreui.util.AlertDialogClickListener

class ChatErrorPopUpClickListener(
    private val retryAction: () -> Unit) : AlertDialogClickListener {

    override fun onClickNegativeButton() {
        // Run the retry action
        retryAction.invoke()
    }
}
