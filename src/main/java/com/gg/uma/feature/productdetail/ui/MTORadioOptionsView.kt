/*
 * Renders one option row: a radio labelled with the option name, then its calorie text, an
 * out-of-stock note and a price held at the right edge. The caller owns selection through
 * isSelected and onClick, and the row only reads the model. An out-of-stock option gets a disabled
 * radio and the note text.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.dornerel.coreui.pantry.components.radio.PDSRadio
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ChannelInventory
import compose.PDSGlobal

@Composable
fun MTORadioOptionsView(
    model: MTOOptionsUiModel,
    isSelected: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Only the first three references join the chain below; the price is anchored on its own
        // to the parent's end.
        val (radioButton, optionsDetails, optionsPrice, optionsInventory) = createRefs()
        PDSRadio(
            selected = isSelected,
            modifier = Modifier.constrainAs(radioButton) {
                // Linking each item to its neighbours with preferredWrapContent widths turns
                // radio, details and inventory into one chain sized to content.
                width = Dimension.preferredWrapContent
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(optionsDetails.start)
            },
            enabled = !model.isOutOfStock,
            label = model.name,
            labelMaxLines = maxLines
        ) { onClick() }
        PDSText(
            text = model.baseCalories,
            modifier = Modifier
                .padding(horizontal = PDSGlobal.space400)
                .constrainAs(optionsDetails) {
                    width = Dimension.preferredWrapContent
                    start.linkTo(radioButton.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(optionsInventory.start)
                },
            color = TextToken.Color.NeutralMedium,
            textSize = TextToken.Size.Small,
            fontWeight = TextToken.Weight.Regular
        )
        PDSText(
            text = if (model.isOutOfStock) stringResource(R.string.out_of_stock_product) else "",
            modifier = Modifier
                .padding(end = if (model.price.isNotNullOrEmpty()) PDSGlobal.space1500 else PDSGlobal.space0)
                .constrainAs(optionsInventory) {
                    width = Dimension.preferredWrapContent
                    start.linkTo(optionsDetails.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            color = TextToken.Color.NeutralMedium,
            textSize = TextToken.Size.Small,
            fontWeight = TextToken.Weight.Regular
        )
        PDSText(
            text = if (model.price.isNotNullOrEmpty()) model.price else "",
            modifier = Modifier.constrainAs(optionsPrice) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }, color = TextToken.Color.NeutralHigh,
            textSize = TextToken.Size.Large,
            fontWeight = TextToken.Weight.Regular
        )
        // Packed with bias 0 keeps the three chained items together at the start edge, leaving the
        // free space on the right for the price.
        createHorizontalChain(radioButton, optionsDetails, optionsInventory, chainStyle = ChainStyle.Packed(0.0f))
    }
}

@Composable
fun MTORadioOptionsView() {
    MTORadioOptionsView(
        MTOOptionsUiModel(
            baseCalories = "28 Cal",
            channelInventory = ChannelInventory(),
            true,
            "",
            name = "6 Regular",
            price = "+$ 12.00",
            basePrice = "10.0",
            0,
            "",
            true,
            true,
            0,
            0,
            false,
            "",
            0,
            false,
            -1,
            10,
            2.0,
            ),
        isSelected = false
    ){}
}
