package com.dornerel.coreui.util

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

/**
 * Calls [action] for this view and then for every view below it, depth first.
 */
fun View.traverse(action: (View) -> Unit) {
    action(this)
    if (this is ViewGroup) {
        for (index in 0 until childCount) {
            getChildAt(index).traverse(action)
        }
    }
}

/**
 * The parent a snackbar is shown in, found the way the material Snackbar finds it: the nearest
 * CoordinatorLayout above this view, else the window's content frame, else the outermost
 * FrameLayout on the way up. Null when there is none of these.
 */
fun View.findSuitableParent(): ViewGroup? {
    var view: View? = this
    var fallback: ViewGroup? = null
    while (view != null) {
        if (view is CoordinatorLayout) {
            return view
        }
        if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                return view
            }
            fallback = view
        }
        view = view.parent as? View
    }
    return fallback
}

/**
 * Shows the theme's selectable-item ripple over the view when it is pressed.
 */
fun addRipple(view: View) {
    val outValue = TypedValue()
    view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    view.foreground = ContextCompat.getDrawable(view.context, outValue.resourceId)
}

/**
 * Sets the drawable of the text cursor. Before Android 10 there is no API for it, so the
 * TextView's private resource field is set; if that fails the default cursor stays.
 */
fun EditText.setCursorDrawable(@DrawableRes resId: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        setTextCursorDrawable(resId)
    } else {
        try {
            TextView::class.java.getDeclaredField("mCursorDrawableRes").apply {
                isAccessible = true
                setInt(this@setCursorDrawable, resId)
            }
        } catch (e: Exception) {
            // The default cursor is kept.
        }
    }
}
