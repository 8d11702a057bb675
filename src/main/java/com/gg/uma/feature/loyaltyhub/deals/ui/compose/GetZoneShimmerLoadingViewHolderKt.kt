/*
 * Draws the zones loading placeholder as a padded, full-width column holding one shimmer container
 * 188 dp tall, plus a preview that renders it at full width.
 */
@file:JvmName("GetZoneShimmerLoadingViewHolderKt")

package com.gg.uma.feature.loyaltyhub.deals.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import compose.PDSGlobal

@Composable
fun PartnersGetZonesShimmerEffect(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so its own size or padding sits outside this padding
    // and width.
    Column(
        modifier = modifier
            .padding(PDSGlobal.space400)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        // Always passes isLoading = true and an empty content block; nothing in this function
        // turns loading off.
        PDSShimmerContainer(
            modifier = Modifier
                .fillMaxWidth()
                .height(188.dp),
            isLoading = true
        ) { }
    }
}

@Preview(showBackground = true, backgroundColor = 0x00000000)
@Composable
private fun LoadingPartnersGetZonesShimmerEffectPreview() {
    PartnersGetZonesShimmerEffect(
        modifier = Modifier.fillMaxWidth(),
    )
}
