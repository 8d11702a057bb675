/*
 * Each call builds a new MutableState set to true, so two calls never return the same state
 * object.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object PreviewTrueStateA : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
