package com.dornerel.pharmacy.util.ui

import android.content.Context
import android.view.View
import com.dornerel.coreui.util.CoreUIUtils

/**
 * Closes the keyboard as soon as the user scrolls the form, so the keyboard does not cover the
 * fields the user scrolls to. Nothing is set up without a context.
 */
fun hideKeyboardOnScroll(context: Context?, scrollView: View) {
    context ?: return
    scrollView.setOnScrollChangeListener { view, _, _, _, _ ->
        CoreUIUtils.hideKeyboard(context, view)
    }
}
