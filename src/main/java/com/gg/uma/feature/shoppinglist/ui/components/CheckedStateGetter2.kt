/*
 * Returns the captured checkbox MutableState itself from a no-argument function, so every caller
 * shares one state object.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.MutableState

private class CheckedStateGetter2(private val isChecked: MutableState<Boolean>) :
    Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return isChecked
    }
}
