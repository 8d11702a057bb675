/*
 * Toggles the expanded state, reports the new value (false becomes true), then notifies the header
 * click and returns true to report the click handled.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.MutableState

internal class SectionHeaderClick(
    private val onExpanded: (Boolean) -> Unit,
    private val onSectionHeaderClicked: () -> Unit,
    private val isExpanded: MutableState<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        isExpanded.value = !isExpanded.value
        onExpanded(isExpanded.value)
        onSectionHeaderClicked()
        return true
    }
}
