/*
 * Draws a static loading placeholder for a product card as a vertical stack of shimmer blocks
 * separated by fixed spacers, with every size taken from PDSGlobal tokens. It takes no parameters
 * and holds no state. Each block passes shouldShowShimmer = true and an empty content lambda, so
 * only the shimmer itself is drawn.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import compose.PDSGlobal

@Composable
fun ProductCardShimmerContent() {
    // fillMaxWidth makes the column span its parent, while each block keeps its own token width
    // and is start-aligned, so the rows end at different points on the right.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space200, vertical = PDSGlobal.space400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first block uses the 1750 token for both height and width.
        PDSShimmerContainer(
            modifier = Modifier.height(PDSGlobal.sizeHeight1750).width(PDSGlobal.sizeWidth1750),
            shouldShowShimmer = true
        ) {
        }

        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight300))

        PDSShimmerContainer(
            modifier = Modifier.height(PDSGlobal.sizeHeight300).width(PDSGlobal.sizeWidth1300),
            shouldShowShimmer = true
        ) {
        }

        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight40))

        PDSShimmerContainer(
            modifier = Modifier.height(PDSGlobal.sizeHeightMaxH100).width(PDSGlobal.sizeWidth1400),
            shouldShowShimmer = true
        ) {
        }

        // This larger spacer splits the rows below into a separate group from the rows above.
        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight600))

        // These three rows share the MaxH100 height and differ only in width (1600, 1700, then
        // 1300).
        PDSShimmerContainer(
            modifier = Modifier.height(PDSGlobal.sizeHeightMaxH100).width(PDSGlobal.sizeWidth1600),
            shouldShowShimmer = true
        ) {
        }

        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight40))

        PDSShimmerContainer(
            modifier = Modifier.height(PDSGlobal.sizeHeightMaxH100).width(PDSGlobal.sizeWidth1700),
            shouldShowShimmer = true
        ) {
        }

        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight40))

        // No spacer follows the last row, so the bottom gap comes only from the column's vertical
        // padding.
        PDSShimmerContainer(
            modifier = Modifier.height(PDSGlobal.sizeHeightMaxH100).width(PDSGlobal.sizeWidth1300),
            shouldShowShimmer = true
        ) {
        }
    }
}
