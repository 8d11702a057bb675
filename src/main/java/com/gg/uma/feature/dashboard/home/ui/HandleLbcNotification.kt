/*
 * Forwards the activity's current intent to processLbcNotification and must run in a coroutine.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.dornerel.mcommerce.android.ui.MainActivity

suspend fun HomeFragment.handleLbcNotification(
    activity: MainActivity,
) {
    activity.processLbcNotification(activity.intent)
}
