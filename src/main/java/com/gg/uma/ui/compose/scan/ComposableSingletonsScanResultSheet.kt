/*
 * Holds one composable lambda that draws a white box, sized from the PDSGlobal width and height
 * tokens, as an item in a lazy grid.
 */
package com.gg.uma.ui.compose.scan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import compose.PDSGlobal

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsScanResultSheet {
    // White placeholder cell for the scan result grid
    @JvmField
    var lambda1: @Composable LazyGridItemScope.() -> Unit =
        {
            Box(modifier = Modifier.width(PDSGlobal.sizeWidth1900).height(PDSGlobal.sizeHeightMinH2700).background(Color.White))
        }
}
