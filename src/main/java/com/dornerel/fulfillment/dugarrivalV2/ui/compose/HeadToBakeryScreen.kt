package com.dornerel.fulfillment.dugarrivalV2.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugScreenTitle

/**
 * Tells the customer to pick the order up at the bakery of the store at [addressLine]; a missing
 * address leaves that part of the title empty.
 */
@Composable
fun HeadToBakeryScreen(addressLine: String?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        DugScreenTitle(text = stringResource(id = R.string.head_to_bakery_title, addressLine.orEmpty()))
    }
}
