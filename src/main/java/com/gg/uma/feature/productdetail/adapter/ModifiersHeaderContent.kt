/*
 * Renders the make-to-order modifiers header by passing the UI model straight to its Compose view.
 */
package com.gg.uma.feature.productdetail.adapter

import androidx.compose.runtime.Composable
import com.gg.uma.feature.productdetail.ui.MtoModifierHeaderComposeView
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel

@Composable
fun ModifiersHeaderContent(
    data: MTOModifiersUiModel
) {
    MtoModifierHeaderComposeView(uiModel = data)
}
