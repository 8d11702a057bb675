package com.dornerel.coreui.pantry.components.button.v2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dornerel.coreui.R

/**
 * The outlined clip icon of an unclipped clip button. It is decorative, so it has no content
 * description.
 */
@Composable
fun ClipDealOutlined() {
    Icon(
        painter = painterResource(R.drawable.clip_deal_outlined_12),
        contentDescription = null
    )
}
