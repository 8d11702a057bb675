package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.gg.uma.ui.compose.productcard.wrapper.ProductSizePrepTimeMTOWrapperComponent

@Composable
fun PDPLabelWrapperComponent(
    modifier: Modifier = Modifier,
    pdpUiModel: PdpUiModel,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // headerUiModel may be null. The wrapper then gets a null model instead of being
        // skipped, so the full-width Box is always emitted.
        val headerUiModel = pdpUiModel.headerUiModel
        ProductSizePrepTimeMTOWrapperComponent(
            model = headerUiModel?.productSizePrepTimeMtoWrapperUiModel,
            isPdp = true
        )
    }
}
