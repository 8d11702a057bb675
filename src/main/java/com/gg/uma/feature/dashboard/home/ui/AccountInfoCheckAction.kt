/*
 * Navigates the static dashboard fragment to profile and preferences, skipping if null.
 */
package com.gg.uma.feature.dashboard.home.ui

internal val AccountInfoCheckAction: () -> Unit = {
    HomeFragment.dashBoardFragment?.navigateToProfileAndPreferencesFragment()
}
