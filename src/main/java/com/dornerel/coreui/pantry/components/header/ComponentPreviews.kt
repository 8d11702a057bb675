package com.dornerel.coreui.pantry.components.header

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a header component at the default and at a large font scale.
 */
@Preview(name = "Default", showBackground = true)
@Preview(name = "Large font", showBackground = true, fontScale = 1.5f)
annotation class ComponentPreviews
