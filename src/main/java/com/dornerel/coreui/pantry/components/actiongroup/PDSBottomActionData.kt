/*
 * Sealed choice of bottom action content, where each case wraps one data object so `when` checks
 * can stay exhaustive.
 */
package com.dornerel.coreui.pantry.components.actiongroup

sealed class PDSBottomActionData {
    data class ButtonAndLink(
        val buttonAndLinkData: PDSButtonAndLinkData
    ) : PDSBottomActionData()

    data class StackedButtons(val stackedButtonsData: PDSStackedButtonsData) : PDSBottomActionData()
}
