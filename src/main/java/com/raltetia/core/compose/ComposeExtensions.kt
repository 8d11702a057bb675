/*
 * Measures the activity's current window in dp and maps its width onto a breakpoint index. Both
 * functions read LocalConfiguration so they recompose on configuration changes. They then turn the
 * window's pixel bounds into dp with the current density.
 */
package com.raltetia.core.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.window.layout.WindowMetricsCalculator

@Composable
fun Activity.calculateWindowSize(): DpSize {
    // Reading the configuration makes this recompose on configuration changes
    LocalConfiguration.current
    val density = LocalDensity.current
    val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
    // widthPx holds the whole bounds rectangle, not just the width, so its size yields both
    // dimensions.
    val widthPx = windowMetrics.bounds.toComposeRect()
    return with(density) { widthPx.size.toDpSize() }
}

/**
 * Breakpoint calculation for the current window width
 * @params breakpoints: Breakpoint widths in Dps
 *
 * Returns the current breakpoint
 */
@Composable
fun Activity.calculateCurrentBreakpoint(
    breakpoints: List<Int>
): Int {
    LocalConfiguration.current
    val density = LocalDensity.current
    val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
    val widthPx = windowMetrics.bounds.toComposeRect()
    val windowSize = with(density) { widthPx.size.toDpSize() }

    var result: Int = -1
    // Width is truncated to whole dp before each comparison, and every breakpoint at or below it
    // overwrites result, so the highest qualifying index wins whatever the list order.
    breakpoints.forEachIndexed { i, b ->
        if (windowSize.width.value.toInt() >= b) {
            result = i
        }
    }
    // Incrementing turns the index into a count-like level. Breakpoints [600, 840] give 0 below
    // 600 dp, 1 for 700 dp and 2 from 840 dp. An empty list returns 0.
    return ++result
}
