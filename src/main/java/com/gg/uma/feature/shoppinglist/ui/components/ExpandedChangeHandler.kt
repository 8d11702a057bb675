/*
 * Adapts a Compose MutableState into a Boolean callback that stores each value it receives.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.MutableState

internal class ExpandedChangeHandler(
    private val expanded: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        expanded.value = value
    }
}
