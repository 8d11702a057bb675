/*
 * Runs MainActivity's global-to-UMA back handling if the host is one, then suspends 300 ms and
 * returns true.
 */
package com.gg.uma.feature.cartv2.ui

import com.dornerel.mcommerce.android.ui.MainActivity

import kotlinx.coroutines.delay

internal suspend fun CartMarketPlaceFragment.globalToUmaDone(
): Boolean {
    (activity as? MainActivity)?.handleBackPressForGlobalToUMAWithOutDelay()
    delay(300)
    return true
}
