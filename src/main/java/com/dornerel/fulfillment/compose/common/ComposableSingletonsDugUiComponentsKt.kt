/*
 * Holds a composable lambda that draws a fixed arrow icon padded down from the top.
 */
package com.dornerel.fulfillment.compose.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import compose.PDSGlobal

import com.dornerel.fulfillment.R

/**
 * The String argument does not change what is drawn; tint Unspecified keeps the drawable's own
 * colors, and the null description marks the icon as decorative for accessibility.
 */
@Suppress("PrivatePropertyName")
internal val `lambda-1`: @Composable (String) -> Unit = { titleText ->
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_up_right_banner_specific),
        contentDescription = null,
        modifier = Modifier.padding(top = PDSGlobal.space100),
        tint = Color.Unspecified
    )
}
