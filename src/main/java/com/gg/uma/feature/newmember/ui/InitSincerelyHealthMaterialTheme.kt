/*
 * Hosts the Sincerely Health entry content inside a default MaterialTheme, so it gets Material
 * styling.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
internal fun InitSincerelyHealthMaterialTheme(fragment: UserProfileCompleteFragment) {
    MaterialTheme {
        InitSincerelyHealthContent(fragment)
    }
}
