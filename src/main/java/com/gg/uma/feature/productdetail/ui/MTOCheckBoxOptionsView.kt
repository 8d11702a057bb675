/*
 * Draws one selectable option row: a labelled checkbox, a calories text, an out-of-stock note and
 * a price. The first three form a packed horizontal chain starting at the left edge. The price is
 * pinned to the right edge outside that chain. Selection is owned by the caller. The row shows
 * isSelected and reports taps through onClick. The preview builds a sample model to render the
 * row.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ChannelInventory
import compose.PDSGlobal

/**
 * The checkbox's new checked value is dropped, so the caller must flip isSelected itself inside
 * onClick. maxLines caps only the checkbox label.
 */
@Composable
fun MTOCheckBoxOptionsView(
    model: MTOOptionsUiModel,
    isSelected: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (checkBox, calTv, priceTv, outOfStockTv) = createRefs()

        // Linking the end to calTv's start, together with the chain below, makes the checkbox the
        // head of the chain. preferredWrapContent lets it wrap its label but shrink to fit its
        // constraints.
        val checkBoxModifier =  Modifier.constrainAs(checkBox) {
            width = Dimension.preferredWrapContent
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(calTv.start)
        }

        PDSCheckbox(
            checked = isSelected,
            modifier = checkBoxModifier,
            label = model.name,
            enabled = !model.isOutOfStock,
            labelMaxLines = maxLines,
            onCheckedChange = { onClick() }
        )

        PDSText(
            modifier = Modifier
                .padding(horizontal = PDSGlobal.space400)
                .constrainAs(calTv){
                    width = Dimension.preferredWrapContent
                    start.linkTo(checkBox.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(outOfStockTv.start)
                },
            text = model.baseCalories,
            color = TextToken.Color.NeutralMedium,
            textSize = TextToken.Size.Small,
            fontWeight = TextToken.Weight.Regular
        )

        PDSText(
            modifier = Modifier
                .padding(end = if(model.price.isNotNullOrEmpty()) PDSGlobal.space1500 else PDSGlobal.space0)
                .constrainAs(outOfStockTv) {
                    width = Dimension.preferredWrapContent
                    start.linkTo(calTv.end)
                    end.linkTo(priceTv.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            text = if (model.isOutOfStock) stringResource(id = R.string.out_of_stock_product) else "",
            color = TextToken.Color.NeutralMedium,
            textSize = TextToken.Size.Small,
        )

        PDSText(
            modifier = Modifier.constrainAs(priceTv) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            },
            text = if(model.price.isNotNullOrEmpty()) model.price else "",
            color = TextToken.Color.NeutralHigh,
            textSize = TextToken.Size.Large
        )

        // Packed with bias 0 keeps the three views together at the start rather than spread across
        // the row.
        createHorizontalChain(
            checkBox,
            calTv,
            outOfStockTv,
            chainStyle = ChainStyle.Packed(0.0f)
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xF1F1F1)
@Composable
fun MTOCheckBoxOptionsPreview() {
    // The sample values are positional, so their order must match MTOOptionsUiModel's constructor.
    val model = MTOOptionsUiModel(
        "28 Cal",
        ChannelInventory(),
        true,
        "",
        "6 Regular",
        "+$ 12.00",
        "10.0",
        0,
        "",
        false,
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
        0.0,
        0.0,
        true
    )
    MTOCheckBoxOptionsView(model, onClick = { }, isSelected = false)
}
