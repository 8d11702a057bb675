/*
 * A MutableInteractionSource that drops every interaction, so components observing it never see
 * presses and show no ripple or pressed state.
 */
package com.dornerel.fulfillment.compose.common

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {

    override val interactions: Flow<Interaction>
        get() = emptyFlow()

    override suspend fun emit(interaction: Interaction) = Unit
    /**
     * Returning true reports each interaction as accepted even though it is discarded.
     */
    override fun tryEmit(interaction: Interaction) = true
}
