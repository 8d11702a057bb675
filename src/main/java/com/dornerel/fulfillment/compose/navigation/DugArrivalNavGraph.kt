/*
 * Declares the composable entry points for the arrival and check-in navigation graphs. Each takes
 * a Navigator, a NavHostController and the check-in UI model.
 */
package com.dornerel.fulfillment.compose.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dornerel.fulfillment.compose.model.DugCheckInUIModel

/**
 * destination defaults to DugArrivalGraph, so callers pass it only to start from another
 * destination.
 */
@Composable
fun DugArrivalNavGraph(
    dismissFlow: ()-> Unit,
    navController: NavHostController,
    dugCheckInUiModel: DugCheckInUIModel,
    destination: Destination = Destination.DugArrivalGraph,
    navigator: Navigator,
) {
}

@Composable
fun DugCheckInNavGraph(
    dugCheckInUiModel: DugCheckInUIModel,
    navigator: Navigator,
    navController: NavHostController,
    navigateToAltPPForm: () -> Unit,
) {
}
