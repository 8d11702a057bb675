/*
 * Composable content that renders YourOrderComposeUI with the fragment's view model.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.runtime.Composable

@Composable
internal fun YourOrderFragment.OnViewCreatedContent() {
    YourOrderComposeUI(viewModel)
}
