/*
 * An interaction source that drops every interaction. emit does nothing, tryEmit reports success
 * without storing anything, and interactions is an empty flow, so indications such as ripples
 * never receive press events.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) {
        // No ripple effect
    }

    override fun tryEmit(interaction: Interaction): Boolean {
        return true
    }
}
