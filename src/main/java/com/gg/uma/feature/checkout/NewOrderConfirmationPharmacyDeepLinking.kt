/*
 * Waits 200 ms in the coroutine, then runs the fragment's back-press handling as if back were
 * pressed.
 */
package com.gg.uma.feature.checkout

import kotlinx.coroutines.delay

internal suspend fun NewOrderConfirmationFragment.pharmacyDeepLinking() {
    delay(200L)
    onBackPressedCallback.handleOnBackPressed()
}
