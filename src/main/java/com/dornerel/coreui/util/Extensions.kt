package com.dornerel.coreui.util

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dornerel.coreui.adapter.DebounceOnClickListener

/**
 * Navigates by an action or destination id only when the current destination knows it, so a
 * second tap or a navigation from a destination that is no longer current is ignored instead of
 * throwing.
 */
fun Fragment.navigateSafely(resId: Int, args: Bundle? = null) {
    if (!isAdded) return
    findNavController().navigateIfKnown(resId, args)
}

fun View.navigateSafely(resId: Int, args: Bundle? = null) {
    findNavController().navigateIfKnown(resId, args)
}

/**
 * Same as [navigateSafely]: navigates only when the current destination knows [resId].
 */
fun Fragment.navigateIfSafe(resId: Int, args: Bundle? = null) = navigateSafely(resId, args)

internal fun NavController.navigateIfKnown(resId: Int, args: Bundle?) {
    val current = currentDestination ?: return
    if (current.getAction(resId) != null || graph.findNode(resId) != null) {
        navigate(resId, args)
    }
}

/**
 * VISIBLE when true, GONE when false.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Click listener that ignores clicks within a second of the last handled one.
 */
fun View.setOnClickWithDebounce(action: (View) -> Unit) {
    setOnClickListener(DebounceOnClickListener(listenerBlock = action))
}

/**
 * On every back stack change only the topmost fragment that has a view stays exposed to
 * accessibility services; the others are hidden with their descendants, so screens that lie under
 * it are not read aloud.
 */
fun FragmentManager.setupForAccessibility() {
    addOnBackStackChangedListener {
        val topFragment = fragments.lastOrNull { it.view != null }
        for (fragment in fragments) {
            fragment.view?.importantForAccessibility = if (fragment == topFragment) {
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        }
    }
}
