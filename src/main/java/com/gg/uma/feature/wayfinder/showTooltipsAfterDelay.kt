/*
 * Waits one second, then creates the locate-user tooltip, then the go tooltip.
 */
package com.gg.uma.feature.wayfinder

import kotlinx.coroutines.delay

internal suspend fun WayFinderFragment.showTooltipsAfterDelay() {
    delay(1000)
    createLocateUserToolsTooltip()
    createGoCtaTooltip()
}
