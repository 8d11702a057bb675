package com.dornerel.coreui.pantry.components.pdscustom

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a pantry custom component on the white baseline background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class PDSPreview
