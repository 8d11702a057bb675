/*
 * Pairs each tooltip kind with fixed x and y offset values.
 */
package com.gg.uma.feature.itemdetails.ui

enum class ToolTipType(val xDiff: Int, val yDiff: Int) {
    OOS(30, 75), SUB(40, 75)
}
