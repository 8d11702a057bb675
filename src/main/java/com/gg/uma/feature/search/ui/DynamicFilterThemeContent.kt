/*
 * Wraps the dynamic filter tiles in a MaterialTheme.
 */
package com.gg.uma.feature.search.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.gg.uma.feature.search.uimodel.FilterUiModel

internal class DynamicFilterThemeContent(private val filters: List<FilterUiModel>, private val fragment: SearchResultsFragment) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new DynamicFilterContent is built and invoked inside the theme lambda on each
        // composition.
        MaterialTheme { DynamicFilterContent(filters, fragment)() }
    }
}
