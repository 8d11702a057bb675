/*
 * Exposes a Compose State that is true while the soft keyboard looks open, recomputed on every
 * global layout pass of the hosting view. The layout listener is added when the effect enters
 * composition and removed on dispose; keying the effect on the view re-registers it if the view
 * changes.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun keyboardAsState():State<Boolean> {
    val keyboardState = remember { mutableStateOf(false) }
    val view = LocalView.current
    DisposableEffect(view) {
        val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // Example: a root height of 2000 and a visible-frame bottom of 1200 give 800, which
            // exceeds 300 (15%), so the state is true.
            val keypadHeight = screenHeight - rect.bottom
            val isOpen = keypadHeight > screenHeight * 0.15 // Keyboard must cover at least 15% of the screen
            keyboardState.value = isOpen
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }
    return keyboardState
}
