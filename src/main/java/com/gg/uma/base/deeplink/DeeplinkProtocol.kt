package com.gg.uma.base.deeplink

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Implemented by the screens that a deep link (push section) can open.
 */
interface DeeplinkProtocol {

    /** The push section that names this screen. */
    fun getPushSection(): String?

    /**
     * Navigates from currentFragment to the destination resId with bundle, when the fragment has
     * a navigation controller with a current destination.
     */
    fun navigationTo(currentFragment: Fragment, resId: Int, bundle: Bundle?) {
        try {
            val navController = currentFragment.findNavController()
            if (navController.currentDestination != null) {
                navController.navigate(resId, bundle)
            }
        } catch (e: IllegalStateException) {
            // The fragment is not hosted in a navigation graph.
        }
    }
}
