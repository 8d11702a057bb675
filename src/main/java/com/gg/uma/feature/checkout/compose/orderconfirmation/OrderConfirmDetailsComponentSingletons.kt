/*
 * Defines one reusable composable lambda that draws a close icon, labelled with the close string
 * and tinted with the primary background color.
 */
package com.gg.uma.feature.checkout.compose.orderconfirmation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.andztp.R

/**
 * Kept as a top-level value, so every caller shares one lambda.
 */
internal val closeIconLambda = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.close_outlined_24),
        contentDescription = stringResource(R.string.close),
        tint = colorResource(id = R.color.colorBackgroundPrimary)
    )
}
