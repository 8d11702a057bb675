package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview shows only a blank background, since nothing is drawn.
 */
@Preview(showBackground = true)
@Composable
fun PreviewRequireComponent() {
    // Intentionally renders nothing.
}
