/*
 * Shows a cancelled-order panel: a white column with 16dp side padding, holding a tinted banner
 * (red alert icon plus cancelled-order text) and, below it, a right-aligned outlined reorder
 * button. Both composables take the same YourOrderViewModel. The button reads the order number
 * from the view model only when tapped, then passes it to reorderAddItemsToCart.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant

@Composable
fun EventCancelledUI(viewModel: YourOrderViewModel) {
    Column(
        Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(com.obrelia.sdk.R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier.background(color = colorResource(com.dornerel.andztp.R.color.uma_secondary_4)), contentAlignment = Alignment.Center) {
            // The fixed 45dp height with 10dp padding on every side leaves 25dp of content height
            // for the 20dp icon and the text, both aligned to the top.
            Row(
                modifier = Modifier
                    .height(45.dp)
                    .padding(10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null contentDescription makes accessibility services skip the icon, so the
                // text beside it carries the meaning.
                Image(painter = painterResource(id = com.dornerel.mcommerce.android.R.drawable.ic_alert_red), contentDescription = null, modifier = Modifier.size(20.dp))
                Text(
                    stringResource(id = com.dornerel.mcommerce.android.R.string.cancelled_order),
                    modifier = Modifier.padding(start = 10.dp),
                    style = YourOrderSummaryUiMainTextStyle(16.sp, 600, com.dornerel.andztp.R.color.uma_primary_2)
                )
            }
        }
            // Because the button sits inside the same column, it shares the 16dp side padding and
            // white background with the banner.
            ReorderButton(viewModel)
    }
}

@Composable
fun ReorderButton(viewModel: YourOrderViewModel) {
    // Arrangement.End together with fillMaxWidth pushes the button to the right edge of the
    // column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(com.obrelia.sdk.R.color.white)),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // If orderDetailsResponse, ossClient or orderNumber is null at click time, the safe-call
        // chain ends and the tap does nothing.
        PDSButton(
            onClick = {
                viewModel
                    .orderDetailsResponse
                    ?.ossClient
                    ?.orderNumber
                    ?.let { viewModel.reorderAddItemsToCart(it) }
            },
            size = PDSButtonSize.SMALL,
            variant = PDSButtonVariant.OUTLINED
            ) {
            Text(text = stringResource(id = com.dornerel.mcommerce.android.R.string.reorder))
        }
    }
}
