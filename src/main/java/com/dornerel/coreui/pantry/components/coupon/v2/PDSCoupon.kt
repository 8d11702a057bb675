/*
 * Renders a tappable coupon chip: a rounded row with an underlined label and an optional trailing
 * slot, colored by a CouponColorScheme. The scheme picks both the background and the text color
 * tokens. A click anywhere on the row calls onClick with a bounded ripple. The row carries the
 * label as its content description, so accessibility services read it from the row rather than
 * from the text. A preview renders the primary scheme.
 */
package com.dornerel.coreui.pantry.components.coupon.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

/**
 * The caller's modifier comes first in the chain, so the coupon's own height, background, click
 * and padding are applied after whatever the caller passes.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PDSCoupon(
    modifier: Modifier = Modifier,
    label: String,
    scheme: CouponColorScheme = CouponColorScheme.PRIMARY,
    onClick: () -> Unit,
    trailing: (@Composable () -> Unit)? = null
) {

    // Both `when` blocks cover every scheme, so adding a new CouponColorScheme value stops
    // compilation until it is given colors here and below.
    val backgroundColor = when (scheme) {
        CouponColorScheme.PRIMARY -> PDSTheme.colorBackgroundPrimaryLow
        CouponColorScheme.ACCENT -> PDSGlobal.colorGeneralSunshine50
    }

    val textColor = when (scheme) {
        CouponColorScheme.PRIMARY -> TextToken.Color.Primary
        CouponColorScheme.ACCENT -> TextToken.Color.NeutralHigh
    }

    // Background and clickable come before padding, so the ripple and the tap area cover the
    // padded edges too, not only the content.
    Row(
        modifier = modifier
            .height(PDSGlobal.sizeHeightMinH600)
            .background(
                shape = RoundedCornerShape(PDSGlobal.borderRadius200),
                color = backgroundColor,
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .defaultMinSize(minHeight = PDSGlobal.sizeHeightMinH600)
            .padding(
                horizontal = PDSGlobal.space200,
                vertical = PDSGlobal.space100,
            )
            .focusable(true)
            .semantics { contentDescription = label },
        horizontalArrangement = Arrangement.spacedBy(
            PDSGlobal.space200,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is already announced through the row's content description
        PDSText(
            modifier = Modifier
                .weight(1f, false)
                .semantics { invisibleToUser() },
            text = label,
            color = textColor,
            size = TextToken.Size.XSmall,
            textAlign = TextAlign.Start,
            maxLines = 2,
            weight = TextToken.Weight.Regular,
            lineHeight = PDSGlobal.fontLineHeight50.em,
            textDecoration = TextDecoration.Underline,
        )

        // When trailing is null nothing is drawn, and spacedBy adds no gap after the label.
        trailing?.invoke()
    }
}

@Preview
@Composable
fun PDSCouponPreview() {
    // The empty trailing lambda still counts as a child, so the preview shows the spacing a real
    // trailing element would get.
    PDSCoupon(
        label = "Save $1.00 When Buy 2",
        scheme = CouponColorScheme.PRIMARY,
        onClick = {},
        trailing = {}
    )
}
