package com.gg.uma.feature.productdetail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.gg.uma.feature.askanythingai.ui.color2A2928
import com.dornerel.coreui.pantry.theme.FontFamily
import compose.PDSGlobal

/**
 * The disclaimer text of the custom cake page, under the product description and in its style
 * at a smaller size.
 */
@Composable
fun DescriptionComponent(modifier: Modifier = Modifier, disclaimerData: String) {
    Text(
        text = disclaimerData,
        modifier = modifier,
        style = TextStyle(
            color = color2A2928,
            fontSize = PDSGlobal.fontSize200,
            fontWeight = FontWeight(weight = PDSGlobal.fontWeight400),
            fontFamily = FontFamily.poppins,
        )
    )
}
