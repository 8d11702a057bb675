/*
 * Renders the payment-method block of an order summary: a heading, then one name/value row per
 * estimated item, then a thick divider. The public entry point hands the generic item model to a
 * function that casts it to the payment summary model and reads its list of estimated items, so a
 * model of any other type throws a ClassCastException before anything is drawn.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.YourOrderPaymentSummaryModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem

@Composable
fun YourOrderPaymentSummaryUi(model: BaseItemModel) {
    // Pure delegation with no extra layout, so both entry points render the same block.
    return YourOrderPaymentSummary(model = model)
}

@Composable
fun YourOrderPaymentSummary(model: BaseItemModel) {
    // The unchecked cast is the only type check; callers must pass a YourOrderPaymentSummaryModel.
    val paymentSummaryModel = (model as YourOrderPaymentSummaryModel).summaryModel

    Column(
        modifier = Modifier.padding(
            top = 0.dp,
            start = 16.dp,
            end = 16.dp,
            bottom = 8.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(
                top = 5.dp,
                start = 0.dp,
                end = 0.dp,
                bottom = 0.dp,
            ),
            text = stringResource(id = R.string.payment_method),
            style = YourOrderSummaryUiMainTextStyle(
                fontSize = 16.sp,
                fontWeight = 600,
                textColor = R.color.n800_brown_regular
            )
        )
        // Holds the item list between 20 and 200 dp tall, so an empty list still reserves 20 dp
        // below the heading.
        Column(
            modifier = Modifier.heightIn(min = 20.dp, max = 200.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            paymentSummaryModel.listEstimatedItems.forEach {
                YourOrderPaymentSummaryItem(it)
            }
        }
    }


    // Placed after the padded Column rather than inside it, so the 8 dp divider does not get the
    // 16 dp side insets.
    Divider(
        color = colorResource(id = com.dornerel.andztp.R.color.uma_neutral_d2_7),
        thickness = 8.dp
    )
}

@Composable
fun YourOrderPaymentSummaryItem(
    estimatedItem: EstimatedItem
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start

    ) {
        // Weight 1 gives the name all width left after the unweighted value is measured, which
        // pushes the value to the row's end edge.
        Text(
            modifier = Modifier.weight(1f),
            text = estimatedItem.name,
            style = YourOrderSummaryUiMainTextStyle(
                fontSize = 16.sp,
                fontWeight = 400,
                textColor = R.color.n800_brown_regular
            )
        )
        Text(
            text = estimatedItem.value,
            style = YourOrderSummaryUiMainTextStyle(
                fontSize = 16.sp,
                fontWeight = 400,
                textColor = R.color.n800_brown_regular
            )
        )
    }
}
