/*
 * Declares a package-level string constant used as a navigation argument key.
 */
package com.gg.uma.feature.checkout

const val NAVIGATION_KEY_DRIVER_TIP  = "isComingFromDriverTipScreen"
