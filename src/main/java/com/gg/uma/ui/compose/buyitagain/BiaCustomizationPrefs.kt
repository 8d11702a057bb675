package com.gg.uma.ui.compose.buyitagain

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gg.uma.feature.mto.model.BIACustomizableProductWrapper
import com.gg.uma.feature.mto.model.PreferedCustomizationsResponse
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * The customer's usual customizations of a made-to-order product, bought again: the product name,
 * the options of its saved customizations, a button (labelled textType) that adds it to the cart
 * as it is, and one that opens the product to change them.
 */
@Composable
fun BiaCustomizationPrefs(
    textType: String,
    preferedCustomizationsResponse: BIACustomizableProductWrapper,
    onClick: (BIAOnClickAction, BIACustomizableProductWrapper) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(PDSGlobal.space400)) {
        PDSText(text = preferedCustomizationsResponse.preferedCustomizationsResponse.name)
        BiaCustomizationContent(preferedCustomizationsResponse.preferedCustomizationsResponse, textType) { action ->
            onClick(action, preferedCustomizationsResponse)
        }
    }
}

/**
 * The saved options (one line per customization of the first saved item) and the add and change
 * buttons, each answering with its action.
 */
@Composable
internal fun BiaCustomizationContent(
    response: PreferedCustomizationsResponse,
    addText: String,
    onAction: (BIAOnClickAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space200)
    ) {
        response.items.firstOrNull()?.customizations?.forEach { customization ->
            PDSText(text = customization.options.joinToString { it.name })
        }
        PDSButton(
            onClick = { onAction(BIAOnClickAction.ADD_PRODUCT) },
            label = addText,
            fullWidth = true
        )
        PDSButton(
            onClick = { onAction(BIAOnClickAction.MODIFY_PRODUCT) },
            label = stringResource(R.string.customize),
            fullWidth = true,
            variant = PDSButtonVariant.OUTLINED
        )
    }
}
