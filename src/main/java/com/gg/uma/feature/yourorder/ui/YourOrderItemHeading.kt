/*
 * Renders the heading block for an order item: an optional accessible title above an optional
 * subtitle taken from a string resource, both full width on a white background. The wrapped header
 * model's showOnlySubHeader and showSubTitle decide which of the two appear and how they are
 * padded. A preview shows the out-of-stock case.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.YourOrderItemTitleModel

@Composable
fun YourOrderItemHeading(model: BaseItemModel, modifier: Modifier) {
    // The model must be a YourOrderItemTitleModel; any other BaseItemModel subtype throws
    // ClassCastException here.
    with(model as YourOrderItemTitleModel) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The title is skipped when only the subheader is wanted.
            if (!headingModel.showOnlySubHeader()) {
                // Bottom padding shrinks to 2dp when a subtitle follows, so with both shown the
                // gap between them is 2 + 2 = 4dp; a lone title ends with 18dp.
                Text(
                    text = getTitle(),
                    modifier = modifier.semantics {
                        // The title text doubles as its content description, and heading() marks
                        // it as a section heading for screen readers.
                        contentDescription = getTitle()
                        heading()
                    }.padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                        bottom = if (headingModel.showSubTitle()) 2.dp else 18.dp
                    ).fillMaxWidth().background(Color.White), style = YourOrderStyleItemMainHeader()
                )
            }
            if (headingModel.showSubTitle()) {
                val text = stringResource(headingModel.getSubTitleText())
                // On its own, the subtitle gets 16dp top padding instead of the title's 24dp;
                // under a title it sits only 2dp down.
                Text(
                    text = text,
                    modifier = modifier.padding(
                        start = 16.dp,
                        top = if (headingModel.showOnlySubHeader()) 16.dp else 2.dp,
                        end = 16.dp,
                        bottom = 18.dp
                    ).fillMaxWidth().background(Color.White),
                    style = YourOrderStyleItemHeaderDescription()
                )
            }

        }

    }
}

@Composable
@Preview
fun YourOrderItemHeadingPreview() {
    // The preview wraps an OUT_OF_STOCK header type, so the parts it shows follow that model's
    // showOnlySubHeader and showSubTitle results.
    YourOrderItemHeading(
        YourOrderItemTitleModel(ItemDetailsTwoWayHeaderUiModel(OrderDetailsObject.OrderDetailsItemType.OUT_OF_STOCK)),
        Modifier
    )
}
