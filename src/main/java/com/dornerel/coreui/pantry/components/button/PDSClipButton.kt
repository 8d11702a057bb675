/*
 * Draws a legacy clip button whose size, border, icon and clickability are all chosen from one
 * PDSClipButtonStatus. The composable applies a status-specific modifier chain, then `clickable`,
 * then centres an icon picked by the same status. Un-clipped buttons get a fixed size, a rounded
 * background and a dashed outline. Clipped buttons keep only padding and ignore taps.
 */
package com.dornerel.coreui.pantry.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus.CLIPPED
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus.UN_CLIPPED
import compose.PDSGlobal
import compose.PDSTheme

@Deprecated(message = "Legacy component: Use com.dornerel.coreui.pantry.components.button.v2.PDSClipButton instead.")
@Composable
fun PDSClipButton(
    modifier: Modifier = Modifier,
    status: PDSClipButtonStatus = UN_CLIPPED,
    iconTintColor: Color = PDSTheme.colorOutlinePrimary,
    onClick: () -> Unit
) {

    // Because `clickable` follows the status modifier, which ends in padding when un-clipped, the
    // tap target is the area inside that padding.
    Box(modifier = modifier
        .getModifierWRTClipStatus(status, iconTintColor)
        .clickable(enabled = status == UN_CLIPPED, onClick = onClick)
        , contentAlignment = Alignment.Center) {
        // The icon shares `iconTintColor` with the dashed border, so both change colour together.
        Icon(painter = painterResource(id = status.getClipIconWRTClipStatus()),
            contentDescription = "",
            tint = iconTintColor)
    }
}

@DrawableRes
private fun PDSClipButtonStatus.getClipIconWRTClipStatus(): Int {
    // The `when` has a branch for each enum value, so any new status needs a branch here and in
    // the modifier below.
    return when (this) {
        UN_CLIPPED -> R.drawable.clip_deal_outlined_12
        CLIPPED -> R.drawable.checkmark_outlined_16
    }
}

private fun Modifier.getModifierWRTClipStatus(status: PDSClipButtonStatus,
                                              tint: Color
): Modifier {
    return when (status) {
        UN_CLIPPED -> this
            .width(PDSGlobal.sizeWidth400)
            .height(PDSGlobal.sizeHeight400)
            .background(PDSTheme.colorBackgroundBaseline,
                shape = RoundedCornerShape(PDSGlobal.borderRadius1000)
            )
            .drawDashedBorder(tint, RoundedCornerShape(PDSGlobal.borderRadius1000))
            .padding(PDSGlobal.space100)

        // Without the sizing and border, the clipped state's size comes from the icon plus this
        // padding.
        CLIPPED -> this
            .padding(PDSGlobal.space100)

    }
}

/**
 * Strokes the shape's outline as a dash pattern of `dashWidth` on and `gapWidth` off, starting at
 * phase 0.
 */
private fun Modifier.drawDashedBorder(
    color: Color,
    shape: Shape,
    strokeWidth: Dp = PDSGlobal.borderWidth80,
    dashWidth: Dp = PDSGlobal.borderWidth300,
    gapWidth: Dp = PDSGlobal.borderWidth300,
    cap: StrokeCap = StrokeCap.Round
) = drawWithContent {
    // The outline is rebuilt on every draw from the current size, so the dashes follow rounded
    // corners at any size.
    val outline = shape.createOutline(size, layoutDirection, this)
    val path = Path()
    path.addOutline(outline)
    val strokeWidthPx = strokeWidth.toPx()
    val pathEffect =
        PathEffect.dashPathEffect(floatArrayOf(dashWidth.toPx(), gapWidth.toPx()), 0f)
    val stroke = Stroke(width = strokeWidthPx, cap = cap, pathEffect = pathEffect)
    // The content is drawn first so the dashed border paints over it.
    drawContent()
    drawPath(path, color, style = stroke)
}


/**
 * Previews only the un-clipped state.
 */
@Preview("Un-clipped state")
@Composable
fun PDSClipButtonPreview(){
    PDSClipButton(status = UN_CLIPPED,
        onClick = { }
    )
}
