/*
 * Returns the same captured checked state on each call, so all callers share one MutableState.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.MutableState

internal class IsCheckedProvider(
    private val isChecked: MutableState<Boolean>,
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = isChecked
}
