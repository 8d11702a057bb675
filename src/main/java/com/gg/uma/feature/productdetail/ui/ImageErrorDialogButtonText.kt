package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.dornerel.mcommerce.android.R

/**
 * Composable function for the button text of the image error dialog.
 *
 * Shows the given text at 14sp in the custom cake dialog button text color.
 */
@Composable
private fun RowScope.ImageErrorDialogButtonText(gotItText: String) {
    // The color is read from a resource, so it follows the active resource configuration, while
    // the size in sp scales with the user's font setting.
    Text(
        text = gotItText,
        color = colorResource(id = R.color.custom_cake_dialog_button_text_color),
        fontSize = 14.sp
    )
}
