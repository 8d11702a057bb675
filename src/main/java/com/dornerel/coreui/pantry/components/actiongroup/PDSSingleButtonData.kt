/*
 * Pairs one button's label with the no-argument action it runs.
 */
package com.dornerel.coreui.pantry.components.actiongroup

data class PDSSingleButtonData(val label: String, val onClick: () -> Unit)
