package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

private const val LABEL_REFRESH = "Refreshing"

@Composable
fun EmptyListTitleView(subTitle: String, modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.my_list_scan_ocr_food))
    // Default arguments play the animation once and hold it on the last frame. Until the raw
    // resource finishes loading, the composition is null and nothing is drawn.
    val progress by animateLottieCompositionAsState(composition)
    Column(
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space400),
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Progress goes in as a lambda so the frame value is read while drawing, without
        // recomposing the column on every frame.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.height(height = 120.dp)
        )
        PDSHeading(
            text = subTitle,
            modifier = Modifier.padding(top = PDSGlobal.space100),
            textAlignment = TextAlign.Center,
            headingStyle = HeadingToken.Size.Small
        )
    }
}

/**
 * Because the class is sealed, a when over these states must handle both Error and Updating.
 */
sealed class ScanOcrStatus {
    data class Error(val message: String, val errorList: List<GroceryError>) : ScanOcrStatus()
    data object Updating : ScanOcrStatus()
}
