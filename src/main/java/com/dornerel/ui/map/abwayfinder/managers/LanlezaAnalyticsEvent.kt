/*
 * Defines shown/hidden analytics events for four map elements, each with a fixed integer code that
 * does not follow declaration order.
 */
package com.dornerel.ui.map.abwayfinder.managers

enum class LanlezaAnalyticsEvent(val value: Int) {
    CALIBRATION_DIALOG_PRESENTED(0),
    CALIBRATION_DIALOG_HIDDEN(1),
    USER_POSITION_PRESENTED(4),
    USER_POSITION_HIDDEN(5),
    WALK_TO_LOCK_INDICATOR_PRESENTED(8),
    WALK_TO_LOCK_INDICATOR_HIDDEN(9),
    NAVIGATION_PATH_PRESENTED(6),
    NAVIGATION_PATH_HIDDEN(7)
}
