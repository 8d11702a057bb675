package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.navigation.NavHostController

/**
 * What a shown layout knows of its window: its size, the index of the partner breakpoint it
 * falls in, and the navigation controller of its offers.
 */
@Stable
internal class RoktSdkState(
    val windowSize: DpSize,
    val breakpoint: Int,
    val navController: NavHostController,
)

@Composable
internal fun rememberRoktSdkState(
    roktConfigWindowSizeClass: DpSize,
    breakpoint: Int,
    navController: NavHostController,
): RoktSdkState = remember(roktConfigWindowSizeClass, breakpoint, navController) {
    RoktSdkState(roktConfigWindowSizeClass, breakpoint, navController)
}
