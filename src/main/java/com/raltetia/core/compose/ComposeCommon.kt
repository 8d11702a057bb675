/*
 * Compose helpers for the app's screens. One remembers a launcher for internal URLs that reports
 * when the tab closes and any URL error. The other decides whether dark colors apply from an
 * optional color mode.
 */
package com.raltetia.core.compose

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltetia.core.models.ColorMode
import com.raltetia.core.ui.BaseContract

@Composable
fun launcherForCustomTabActivityResult(
    onClosed: (Boolean) -> Unit,
    onError: (BaseContract.Event.UrlError) -> Unit
): ManagedActivityResultLauncher<InternalUrl, Boolean> {
    // The contract is built once for this composition position, keeping the onError it received on
    // first composition, so the launcher registered below stays bound to one contract.
    val contract = remember { InternalActivityResultContract(onError) }
    return rememberLauncherForActivityResult(contract) { onClosed(it) }
}

@Composable
fun isSystemInDarkMode(mode: ColorMode?): Boolean = when (mode) {
    // A null mode maps to null and the elvis then falls back to the system theme; modes other than
    // LIGHT or DARK reach the system theme through else.
    null -> null
    ColorMode.LIGHT -> false
    ColorMode.DARK -> true
    else -> isSystemInDarkTheme()
} ?: isSystemInDarkTheme()
