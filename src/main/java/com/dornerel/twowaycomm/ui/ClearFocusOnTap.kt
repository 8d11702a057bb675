/*
 * Tap callback that drops Compose focus and then hides the soft keyboard for the activity's
 * currently focused view; the tap offset is ignored.
 */
package com.dornerel.twowaycomm.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

/**
 * Tap handler that clears Compose focus and hides the soft keyboard.
 */
private class ClearFocusOnTap(
    private val focusManager: FocusManager,
    private val activity: AppCompatActivity?,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()

        // Without an activity, or when no view has focus, only the Compose focus is cleared.
        if (activity != null) {
            val view = activity.currentFocus
            if (view != null) {
                // If the service lookup yields null, the keyboard is left as it is.
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
