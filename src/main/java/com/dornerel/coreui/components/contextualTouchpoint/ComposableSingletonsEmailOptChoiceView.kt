/*
 * Holds two top-level composable lambdas, each drawing a thumbs icon from a drawable resource with
 * a localized content description.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.coreui.R

val `lambda-1`: @Composable () -> Unit = @Composable {
    Icon(
        painterResource(id = R.drawable.thumbs_down_outlined_16),
        contentDescription = stringResource(R.string.ctx_thumps_down_button)
    )
}

/**
 * Filled thumbs-up counterpart to the outlined thumbs-down icon above.
 */
val `lambda-2`: @Composable () -> Unit = @Composable {

    Icon(
        painterResource(id = R.drawable.thumbs_up_filled_16),
        contentDescription = stringResource(R.string.ctx_thumps_up_button)
    )
}
