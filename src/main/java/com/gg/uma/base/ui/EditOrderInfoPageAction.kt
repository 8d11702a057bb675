/*
 * Zero-argument action that opens the order info page through the activity.
 */
package com.gg.uma.base.ui

internal class EditOrderInfoPageAction(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        activity.launchOrderInfoPage()
    }
}
