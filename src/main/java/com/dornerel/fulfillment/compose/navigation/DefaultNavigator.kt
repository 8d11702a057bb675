/*
 * Turns navigation requests into NavigationAction values and sends them through a channel that a
 * collector reads as a flow. Each suspending call waits until the action is taken.
 */
package com.dornerel.fulfillment.compose.navigation

import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

internal class DefaultNavigator(override val startDestination: Destination) : Navigator {

    /**
     * No capacity is given, so this is a rendezvous channel: send suspends until a collector
     * receives the action.
     */
    private val _navigationActions = Channel<NavigationAction>()
    /**
     * receiveAsFlow gives each action to only one collector, so several collectors split the
     * actions between them.
     */
    override val navigationActions = _navigationActions.receiveAsFlow()

    override suspend fun navigate(
        destination: Destination,
        navOptions: NavOptionsBuilder.() -> Unit
    ) {
        _navigationActions.send(
            NavigationAction.Navigate(destination, navOptions)
        )
    }

    override suspend fun navigateUp() {
        _navigationActions.send(NavigationAction.NavigateUp)
    }

    override suspend fun dismissDugCheckInFlow() {
        _navigationActions.send(NavigationAction.DismissDugCheckInFlow)
    }
}
