/*
 * Closed set of navigation requests: navigate to a destination with optional nav options, navigate
 * up, or dismiss the check-in flow.
 */
package com.dornerel.fulfillment.compose.navigation

import androidx.navigation.NavOptionsBuilder

sealed interface NavigationAction {
    data object DismissDugCheckInFlow : NavigationAction

    data class Navigate(
        val destination: Destination,
        val navOptions: NavOptionsBuilder.() -> Unit = {},
    ) : NavigationAction

    data object NavigateUp : NavigationAction
}
