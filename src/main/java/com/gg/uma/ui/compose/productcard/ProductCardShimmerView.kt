/*
 * Chooses a placeholder card composable for a shimmer variant. Only the carousel variant draws
 * anything; the horizontal and vertical composables emit no UI at all.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import compose.PDSGlobal

@Composable
fun ProductCardShimmerView(varient: ProductCardShimmerViewVarient) {
    // The else branch matches none of the three current constants and renders nothing.
    when (varient) {
        ProductCardShimmerViewVarient.HPC -> HorizontalProductCardShimmerView()
        ProductCardShimmerViewVarient.CPC -> CarouselProductCardShimmerView()
        ProductCardShimmerViewVarient.VPC -> VerticalProductCardShimmerView()
        else -> {}
    }
}

@Composable
fun CarouselProductCardShimmerView() {
    // An empty Card draws only its surface; defaultMinSize sets a floor of sizeHeight1700 that
    // content could exceed, and both the corner radius and the elevation come from borderRadius0.
    Card(
        modifier = Modifier
            .defaultMinSize(minHeight = PDSGlobal.sizeHeight1700)
            .width(150.dp),
        shape = RoundedCornerShape(PDSGlobal.borderRadius0),
        elevation = PDSGlobal.borderRadius0
    ) {
    }
}

@Composable
fun HorizontalProductCardShimmerView() {
}

@Composable
fun VerticalProductCardShimmerView() {
}
