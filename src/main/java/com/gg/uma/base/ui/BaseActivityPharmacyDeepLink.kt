package com.gg.uma.base.ui

import kotlinx.coroutines.delay

/**
 * Waits briefly, then launches the home fragment with [dataWithPushSection] when this activity
 * is a MainActivity.
 */
internal suspend fun BaseActivity.launchPharmacyDeepLink(dataWithPushSection: MutableMap<String, String>) {
    delay(200)
    // Does nothing unless this is a MainActivity, but the delay still elapses.
    thisAsMainActivity?.launchUMAHomeFragment(null, dataWithPushSection)
}
