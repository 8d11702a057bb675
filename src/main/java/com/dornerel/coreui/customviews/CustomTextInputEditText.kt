package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import com.google.android.material.textfield.TextInputEditText

class CustomTextInputEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    private var onBackPressListener: OnBackPressListener? = null
    /**
     * Every back-key event triggers the listener, so a single press can fire it once on key down
     * and once on key up. Deferring to the superclass lets the IME and normal back handling still run.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        // Override dispatchKeyEventPreIme to handle the back button press
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            // Notify listeners that the back button is pressed
            onBackPressListener?.onBackKeyPressed()

        }
        return super.dispatchKeyEventPreIme(event)
    }

    fun setBackPressListener(listener: OnBackPressListener?) {
        onBackPressListener = listener
    }

    // Define a listener interface for handling back button press events
    interface OnBackPressListener {
        fun onBackKeyPressed()
    }
}
