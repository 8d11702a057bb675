package com.dornerel.coreui.pantry.components.coupon.v2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.v2.ClipButtonColorScheme
import com.dornerel.coreui.pantry.components.button.v2.PDSClipButton
import com.dornerel.coreui.pantry.components.button.v2.PDSClipButtonVariant

/**
 * The individual version of the "Clip" button is a button which has an icon
 * that has two states: "Clipped" and "Unclipped".
 *
 * This button is used to clip or unclip a coupon.
 */
@Composable
fun PDSCouponClipButton(
    variant: PDSClipButtonVariant = PDSClipButtonVariant.UN_CLIPPED,
    scheme: ClipButtonColorScheme = ClipButtonColorScheme.PRIMARY,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Every argument is passed through unchanged; this wrapper only supplies the icon.
    PDSClipButton(
        onClick = onClick,
        scheme = scheme,
        variant = variant,
        modifier = modifier,
    ) {
        // The outlined clip icon shows only while unclipped, and any other variant shows the
        // checkmark. The null content description means the icon itself is not announced.
        Icon(
            painter = painterResource(
                if (variant == PDSClipButtonVariant.UN_CLIPPED) R.drawable.clip_deal_outlined_12 else R.drawable.checkmark_outlined_16
            ),
            contentDescription = null
        )
    }
}
