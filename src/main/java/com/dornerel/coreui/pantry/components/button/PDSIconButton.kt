package com.dornerel.coreui.pantry.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

@Deprecated(message = "Don't use this PDSIconButton as another PDSIconButton is build with all pantry design guidelines.")
@Composable
fun PDSIconButton(@DrawableRes iconId: Int,
                  modifier: Modifier = Modifier,
                  tint: Color = PDSTheme.colorForegroundPrimary,
                  contentDescription:String="",
                  onClick: () -> Unit){
    // IconButton provides the ripple and touch target, and the modifier applies to it, not to the
    // Icon.
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painter = painterResource(id = iconId), contentDescription = contentDescription, tint=tint)
    }

}

/**
 * Icon button that shows a drawable resource, drawn as a transparent pantry [PDSIconButton].
 *
 * @param icon Drawable shown in the button
 * @param onClick Called when the button is clicked
 * @param modifier Modifier to apply to the button
 * @param color Tint of the icon
 * @param contentDescription Spoken by accessibility services; null marks the icon as decorative
 */
@Composable
fun PDSIconButton(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = PDSTheme.colorForegroundNeutralHigh,
    contentDescription: String? = null,
    size: PDSIconButtonSize = PDSIconButtonSize.Small,
    indicator: PDSIndicatorAlert? = null,
) {
    PDSIconButton(
        onClick = onClick,
        modifier = modifier,
        variant = PDSButtonVariant.TRANSPARENT,
    ) {
        Box {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = contentDescription,
                tint = color,
                modifier = Modifier.size(size.iconSize)
            )
            // The count sits on the icon's upper end corner; it is part of the icon's own
            // description, so it is not read out separately.
            indicator?.let {
                PDSText(
                    text = it.count,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = PDSGlobal.space200, y = -PDSGlobal.space200)
                        .clearAndSetSemantics { }
                        .background(PDSTheme.colorForegroundPrimary, CircleShape)
                        .padding(horizontal = PDSGlobal.space100),
                    color = TextToken.Color.OnPrimary,
                    size = TextToken.Size.XSmall,
                    weight = TextToken.Weight.SemiBold,
                )
            }
        }
    }
}
