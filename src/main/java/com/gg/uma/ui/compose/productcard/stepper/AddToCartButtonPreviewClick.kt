package com.gg.uma.ui.compose.productcard.stepper

import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel

/**
 * No-op click handler used by the add to cart button preview.
 */
internal val AddToCartButtonPreviewClick = object : Function4<ClickType, AddCtaUiModel, Int, Double, Unit> {
    // All four arguments are ignored, so preview taps change no quantity or weight and send
    // nothing onward.
    override fun invoke(p1: ClickType, p2: AddCtaUiModel, p3: Int, p4: Double) {
    }
}
