package com.gg.uma.common

import android.os.Bundle

/**
 * This class hold the data required for the activities to decide which fragment to load.
 * screenNavigationAction - screen name to which to navigate
 * extraData - Optional bundle if any extra data is required to decide
 */
data class ScreenNavigation(val screenNavigationAction : Int, var extraData: Bundle? = null)
