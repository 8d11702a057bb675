/*
 * Shows a product-detail accordion with a title and text body taken from a mutable UI model.
 * Expansion lives in saveable Compose state seeded from the model, and each toggle updates both.
 */
package com.gg.uma.ui.compose.pdp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.coreui.pantry.components.accordion.PDSAccordion
import com.dornerel.coreui.pantry.components.accordion.PDSAccordionState
import com.dornerel.coreui.pantry.components.text.PDSText

@Composable
fun PDPAccordionComponent(
    pdpAccordionUiModel: PDPAccordionUiModel,
    modifier: Modifier = Modifier
) {

    // The model's state is read only on first composition; after that the saved value is kept
    // across recompositions and configuration changes.
    var accordionState by rememberSaveable { mutableStateOf(pdpAccordionUiModel.accordionState) }

    Box(modifier = modifier.fillMaxWidth()) {
        // Updating the local state redraws the accordion, while writing the model lets a later
        // composition seeded from the same model open in the last chosen state.
        PDSAccordion(
            title = pdpAccordionUiModel.title,
            content = {
                PDSText( text = pdpAccordionUiModel.content)
            },
            state = accordionState,
            onExpandedChange = {
                accordionState = it
                pdpAccordionUiModel.accordionState = it
            }
        )
    }
}

@Composable
@Preview
fun PreviewPDPAccordionComponent() {
    // The preview starts EXPANDED so the long sample body is visible.
    PDPAccordionComponent(
        pdpAccordionUiModel = PDPAccordionUiModel(
            title = "Details",
            content = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur.Excepteur sint occaecat cupidatat non proident, ",
            accordionState = PDSAccordionState.EXPANDED
        )
    )
}
