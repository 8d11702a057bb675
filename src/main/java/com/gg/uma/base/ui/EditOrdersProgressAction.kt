/*
 * Zero-argument action delegating edit-order progress dialog handling to the activity.
 */
package com.gg.uma.base.ui

internal class EditOrdersProgressAction(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        activity.handleProgressDialogForEditOrder()
    }
}
