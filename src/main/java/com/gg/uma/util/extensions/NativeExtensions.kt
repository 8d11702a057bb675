/*
 * Small platform helpers: a version-aware package lookup, a conditionally applied Compose
 * modifier, an accessibility check and a lookup of ViewPager2 pages that the FragmentManager
 * restored.
 */
package com.gg.uma.util.extensions

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import androidx.compose.ui.Modifier

fun PackageManager.getPackageInfoCompat(
    packageName: String,
    flags: Int = 0,
): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From API 33 the Int-flag overload is deprecated, so flags are wrapped in
        // PackageInfoFlags; below it the Int call is the only one.
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION") getPackageInfo(packageName, flags)
    }

fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier,
): Modifier =
    if (condition) {
        // The lambda runs on a fresh Modifier and its chain is appended after the receiver's, so
        // earlier modifiers keep their order.
        then(Modifier.modifier())
    } else {
        this
    }

fun Context.isAdaEnabled(): Boolean {
    val accessibilityManager =
        getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager? ?: return false
    // True only when accessibility is on and touch exploration is active; a missing service counts
    // as off.
    return accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
}

/**
 * The page at [position] that [fragmentManager] restored after a recreation, which createFragment
 * never made: FragmentStateAdapter tags its pages "f" and the item id.
 */
fun FragmentStateAdapter.restoredPage(fragmentManager: FragmentManager, position: Int): Fragment? =
    fragmentManager.findFragmentByTag("f${getItemId(position)}")
