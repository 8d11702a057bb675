/*
 * Defines an empty composable that draws nothing when called.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.runtime.Composable

@Composable
fun SpeedUpYourPickupScreen() {
}
