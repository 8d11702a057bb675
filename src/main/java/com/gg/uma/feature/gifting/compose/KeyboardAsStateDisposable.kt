/*
 * Cleanup result for a DisposableEffect: when the effect is disposed, it removes the given
 * pre-draw listener from the view's tree observer.
 */
package com.gg.uma.feature.gifting.compose

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class KeyboardAsStateDisposable(
    private val view: View,
    private val listener: ViewTreeObserver.OnPreDrawListener,
) : DisposableEffectResult {
    override fun dispose() {
        // Removal must receive the same listener instance that was registered.
        view.viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
