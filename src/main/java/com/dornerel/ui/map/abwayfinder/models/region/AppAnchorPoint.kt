/*
 * Plain x/y coordinate pair used as the app-side anchor point.
 */
package com.dornerel.ui.map.abwayfinder.models.region

data class AppAnchorPoint(val x: Double, val y: Double)
