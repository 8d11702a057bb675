/*
 * Removes the given global layout listener from the view's tree observer when Compose disposes the
 * effect that returned this result.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class KeyboardStateOnDispose(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
