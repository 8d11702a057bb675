/*
 * Lets an alert dialog's negative button run the supplied retry action, while the positive button
 * keeps the listener's default behaviour.
 */
package com.gg.uma.feature.itemdetails.ui

import com.dornerel.coreui.util.AlertDialogClickListener

class ChatErrorRetryListener(
    private val retryAction: () -> Unit
) : AlertDialogClickListener {

    override fun onClickPositiveButton() {
        super.onClickPositiveButton()
    }

    override fun onClickNegativeButton() {
        retryAction.invoke()
    }
}
