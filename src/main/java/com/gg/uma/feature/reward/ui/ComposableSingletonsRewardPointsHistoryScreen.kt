/*
 * Defines two row-scoped composable labels, try again and cancel, that share one text style
 * (primary colour, large size, semibold, start-aligned, fontLineHeight50 line height) and differ
 * only in the string resource they show.
 */
package com.gg.uma.feature.reward.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

/**
 * Typed as a lambda with a RowScope receiver, so it can be passed straight into any slot that
 * expects row content.
 */
val tryAgainLabel: @Composable (RowScope.() -> Unit) = {
    PDSText(
        text = stringResource(R.string.try_again),
        color = TextToken.Color.Primary,
        size = TextToken.Size.Large,
        textAlign = TextAlign.Start,
        weight = TextToken.Weight.SemiBold,
        lineHeight = PDSGlobal.fontLineHeight50.em,
    )
}

/**
 * Reads its text from a different module's R class than tryAgainLabel.
 */
val cancelLabel: @Composable (RowScope.() -> Unit) = {
    PDSText(
        text = stringResource(com.dornerel.andztp.R.string.cancel),
        color = TextToken.Color.Primary,
        size = TextToken.Size.Large,
        textAlign = TextAlign.Start,
        weight = TextToken.Weight.SemiBold,
        lineHeight = PDSGlobal.fontLineHeight50.em,
    )
}
