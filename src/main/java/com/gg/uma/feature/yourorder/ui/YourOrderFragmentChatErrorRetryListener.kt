/*
 * Adapts alert dialog buttons: the positive button keeps the default behaviour, while the negative
 * button runs the supplied retry action.
 */
package com.gg.uma.feature.yourorder.ui

import com.dornerel.coreui.util.AlertDialogClickListener

internal class YourOrderFragmentChatErrorRetryListener(
    private val retryAction: () -> Unit,
) : AlertDialogClickListener {
    override fun onClickPositiveButton() {
        super.onClickPositiveButton()
    }

    override fun onClickNegativeButton() {
        retryAction()
    }
}
