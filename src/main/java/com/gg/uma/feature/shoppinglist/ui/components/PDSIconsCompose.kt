package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.Composable
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.icon.PDSIcon

/**
 * The design system's filled error icon (24dp), read out as [description]; an empty description
 * leaves it to the control that holds it.
 */
@Composable
fun PDSIconError(description: String) {
    PDSIcon(resource = R.drawable.error_filled_24, contentDescription = description)
}

/**
 * The design system's right chevron (24dp), read out as [description]; an empty description
 * leaves it to the control that holds it.
 */
@Composable
fun PDSIconChevronRight(description: String) {
    PDSIcon(resource = R.drawable.chevron_right_outlined_24, contentDescription = description)
}
