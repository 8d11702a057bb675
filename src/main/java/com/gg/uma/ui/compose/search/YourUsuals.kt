package com.gg.uma.ui.compose.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * Heading of the "your usuals" rows in the product list, drawn in the style of the product count
 * heading above the results.
 */
@Composable
fun YourUsuals() {
    PDSText(
        text = stringResource(R.string.your_usuals),
        modifier = Modifier
            .fillMaxWidth()
            .padding(PDSGlobal.space300),
        size = TextToken.Size.Large,
        weight = TextToken.Weight.Bold,
    )
}
