package com.gg.uma.feature.mylist.fragment

import androidx.compose.runtime.Composable
import com.dornerel.coreui.pantry.components.icon.PDSIcon
import com.dornerel.mcommerce.android.R

/**
 * The solid cross icon of the clear-text button of an OCR preview row.
 */
@Composable
fun PDSCrossSolidIcon(contentDescription: String? = null) {
    PDSIcon(
        resource = R.drawable.clear_filled_24,
        contentDescription = contentDescription,
    )
}
