/*
 * Draws InitSincerelyHealthContent for the fragment inside a MaterialTheme, so that content uses
 * Material styling.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
internal fun SincerelyHealthThemeContent(
    fragment: UserProfileCompleteFragment
) {
    MaterialTheme {
        InitSincerelyHealthContent(fragment)
    }
}
