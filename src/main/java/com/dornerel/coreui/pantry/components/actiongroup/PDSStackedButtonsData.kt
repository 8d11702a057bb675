/*
 * Has the same label-and-callback shape as PDSSingleButtonData and is carried by the
 * StackedButtons case.
 */
package com.dornerel.coreui.pantry.components.actiongroup

data class PDSStackedButtonsData(
    val label: String,
    val onClick: () -> Unit
)
