package com.dornerel.coreui.pantry.components.coupon

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.coreui.pantry.components.button.v2.PDSClipButtonVariant
import com.dornerel.coreui.pantry.components.coupon.v2.PDSCouponClipButton
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * A coupon chip with its own colours: the coupon value, underlined, and a clip button at its end.
 * The chip shows [backgroundColor] once clipped and [backgroundColorUnclip] before. A tap on the
 * chip reports COUPON_CLICK, a tap on the clip button CLIP_BUTTON_CLICK. [accessibilityLabel] is
 * what screen readers announce for the chip.
 */
@Composable
fun PDSCoupon(
    modifier: Modifier = Modifier,
    couponValue: String,
    clipStatus: PDSClipButtonStatus = PDSClipButtonStatus.UN_CLIPPED,
    accessibilityLabel: String = couponValue,
    backgroundColor: Color,
    backgroundColorUnclip: TextToken.Color,
    textColor: Color,
    onClick: (CouponClickType) -> Unit
) {
    val chipColor = if (clipStatus == PDSClipButtonStatus.CLIPPED) backgroundColor else backgroundColorUnclip.color
    Row(
        modifier = modifier
            .background(shape = RoundedCornerShape(PDSGlobal.borderRadius200), color = chipColor)
            .clickable { onClick(CouponClickType.COUPON_CLICK) }
            .defaultMinSize(minHeight = PDSGlobal.sizeHeightMinH600)
            .padding(horizontal = PDSGlobal.space200, vertical = PDSGlobal.space100)
            .semantics { contentDescription = accessibilityLabel },
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The chip's content description already names the coupon
        Text(
            modifier = Modifier
                .weight(1f, false)
                .semantics { invisibleToUser() },
            text = couponValue,
            color = textColor,
            fontSize = TextToken.Size.XSmall.size(),
            maxLines = 2,
            textDecoration = TextDecoration.Underline
        )
        PDSCouponClipButton(
            variant = if (clipStatus == PDSClipButtonStatus.CLIPPED) PDSClipButtonVariant.CLIPPED else PDSClipButtonVariant.UN_CLIPPED,
            onClick = { onClick(CouponClickType.CLIP_BUTTON_CLICK) }
        )
    }
}
