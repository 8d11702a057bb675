package com.gg.uma.feature.loyaltyhub.deals.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Loading placeholder of the whole partners tab while its active zones are fetched: three zone
 * shimmer blocks, one under the other.
 */
@Composable
fun PartnersGetActiveZonesShimmerEffect(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        repeat(ACTIVE_ZONES_SHIMMER_COUNT) {
            PartnersGetZonesShimmerEffect()
        }
    }
}

private const val ACTIVE_ZONES_SHIMMER_COUNT = 3
