package com.dornerel.coreui.pantry.components.button

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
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
) {
    PDSIconButton(
        onClick = onClick,
        modifier = modifier,
        variant = PDSButtonVariant.TRANSPARENT,
    ) {
        Icon(painter = painterResource(id = icon), contentDescription = contentDescription, tint = color)
    }
}
