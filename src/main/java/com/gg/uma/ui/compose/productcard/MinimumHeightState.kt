/*
 * Holds an optional minimum height as Compose state, so composables that read it recompose
 * whenever it is reassigned.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp

class MinimumHeightState(minHeight: Dp? = null) {
    var minHeight: Dp? by mutableStateOf(minHeight)
}
