/*
 * Draws a rounded, outlined card for one in-progress order from an
 * OrderHistoryInProgressOrdersModel: a title, a status line, then a row holding the order progress
 * bar and, when the model allows, an action button. Null text fields show as empty strings and
 * null flags count as false, so a partly filled model still renders. The button is the only path
 * back to the caller, through the supplied OnClick listener, and a preview renders the card with a
 * default model.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.orderdetail.ui.OrderProgressComposeUI
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

@Composable
fun ActiveOrdersComposeUI(
    model: OrderHistoryInProgressOrdersModel,
    itemClickListener: OnClick<BaseUiModel>
) {
    // Padding comes before background and border, so the white fill and the 1dp outline are drawn
    // inside the 16dp start, top and end inset, while the 8dp clip applies to the full outer
    // bounds.
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .background(colorResource(com.obrelia.sdk.R.color.white))
            .border(1.dp, colorResource(id = com.dornerel.andztp.R.color.uma_tertiary_3),
                RoundedCornerShape(8.dp)),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title wraps to at most three lines; the status below it is limited to two.
        PDSText(text = model.title ?: "",
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Large, maxLines = 3, weight = TextToken.Weight.SemiBold)

        PDSText(text = model.displayStatus ?: "",
            modifier = Modifier.padding(start = 16.dp, top = 2.dp, end = 16.dp),
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Small,
            maxLines = 2,
            weight = TextToken.Weight.Regular
        )

        Row (
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the progress bar take all the row width left over after the optional
            // button, and the bar gets the full width when no button is shown.
            OrderProgressComposeUI(
                model.progress,
                model.isError(),
                model.serviceType ?: "",
                model.isMarketplace ?: false,
                model.isIsmMto ?: false,
                model.getOrderEvent(),
                model.showNewProgressBarColor(),
                model.isSnsTMinusFiveOrder(),
                Modifier.weight(1f)
            )

            if(model.isButtonResCheckVisibility()) {
                // A tap sends the whole model with position 0, the tag CHANGE_ORDER and no view;
                // the button label falls back to an empty string.
                PDSButton(
                    onClick = { itemClickListener.onClick(model, 0, "CHANGE_ORDER", null) },
                    modifier = Modifier.padding(start = 16.dp).height(40.dp),
                    size = PDSButtonSize.SMALL,
                    content = {
                        PDSText(text = model.resCheckButtonTitle ?: "",
                            color = TextToken.Color.OnPrimary,
                            size = TextToken.Size.Small,
                            weight = TextToken.Weight.SemiBold
                        )
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun ActiveOrdersComposeUIPreview() {
    // Uses whatever defaults the model's no-argument constructor gives, so the null fallbacks
    // above decide what the preview shows.
    ActiveOrdersComposeUI(
        model = OrderHistoryInProgressOrdersModel(),
        itemClickListener = object : OnClick<BaseUiModel> {
            // The empty body means taps in the preview do nothing.
            override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {

            }
        }
    )
}
