/*
 * Turns picking progress into display values. The status picks the text and decides whether the
 * bar shows. The color name picks a color resource, and the percentage is scaled to a fraction.
 */
package com.gg.uma.feature.yourorder.model

import android.content.Context

data class PickingProgress(
    private val pickingStatus: PickingStatus,
    private val totalItems: Int = 0,
    private val shoppedItems: Int = 0,
    private val statusColor: String = PickingStatusBar.GREEN.name,
    private val progressBarPercentage: Float = 0f
) {
    fun showProgress(): Boolean = pickingStatus != PickingStatus.PACKED

    fun getStatusText(context: Context): String {
        return if (pickingStatus == PickingStatus.IN_PROGRESS) {
            // Only IN_PROGRESS passes counts to its string, shopped first and total second, for
            // example 3 then 10.
            context.getString(pickingStatus.progressTitle, shoppedItems, totalItems)
        } else {
            context.getString(pickingStatus.progressTitle)
        }
    }

    fun progressColor(): Int {
        // Any other name, including an unknown one, falls back to green.
        return when (statusColor) {
            PickingStatusBar.YELLOW.name -> PickingStatusBar.YELLOW.statusColor
            else -> PickingStatusBar.GREEN.statusColor
        }
    }

    /**
     * 45f becomes 0.45f; the value is not clamped.
     */
    fun getProgressValue(): Float = progressBarPercentage / 100
}
