package com.gg.uma.feature.askanythingai.ui

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a whole assistant screen with the system bars, on the white background.
 */
@Preview(showBackground = true, showSystemUi = true)
annotation class VisiblePreviewsFullPage

/**
 * Previews an assistant component as it shows on a phone screen.
 */
@Preview(showBackground = true, device = "id:pixel_5")
annotation class PantryDevicePreview

/**
 * Previews a single assistant response element on the white background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class SdePreview
