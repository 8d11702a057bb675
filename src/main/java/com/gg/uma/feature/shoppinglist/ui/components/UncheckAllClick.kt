/*
 * Runs the uncheck-all callback and returns true to report the click handled.
 */
package com.gg.uma.feature.shoppinglist.ui.components

internal class UncheckAllClick(
    private val onUncheckAllLinkClicked: () -> Unit
) : () -> Boolean {
    override fun invoke(): Boolean {
        onUncheckAllLinkClicked()
        return true
    }
}
