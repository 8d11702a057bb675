/*
 * Click handler that sends the inverse of the current checked value to the callback and never
 * writes that state itself.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.MutableState

class DealItemCardCheckToggle(
    private val onItemChecked: (Boolean) -> Unit,
    private val checked: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onItemChecked(!checked.value)
    }
}
