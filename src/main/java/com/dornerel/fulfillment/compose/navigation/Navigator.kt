/*
 * Contract pairing suspend navigation calls, one per NavigationAction kind, with a flow of actions
 * and the destination navigation starts at.
 */
package com.dornerel.fulfillment.compose.navigation

import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.flow.Flow

interface Navigator {
    val navigationActions: Flow<NavigationAction>

    val startDestination: Destination

    suspend fun navigate(
        destination: Destination,
        navOptions: NavOptionsBuilder.() -> Unit = {},
    )

    suspend fun dismissDugCheckInFlow()

    suspend fun navigateUp()
}
