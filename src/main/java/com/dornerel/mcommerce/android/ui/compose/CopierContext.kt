/*
 * Bundles a primary color in a private data class with a default value.
 */
package com.dornerel.mcommerce.android.ui.compose

import androidx.compose.ui.graphics.Color
import com.dornerel.mcommerce.android.R

private data class CopierContext(
    val primaryColor : Color = Color(R.color.colorPrimary)
)
