package com.gg.uma.feature.productdetail.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Height of the cake image on the custom cake page.
val sizeHeight230: Dp = 230.dp
