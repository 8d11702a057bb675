/*
 * Like its twin, every call yields a new MutableState set to true, so returned states are never
 * shared.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object PreviewTrueStateB : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
