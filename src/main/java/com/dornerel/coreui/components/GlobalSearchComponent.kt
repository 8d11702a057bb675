/*
 * Draws a full-width, pill-shaped search bar with a leading icon, a one-line title and a tappable
 * trailing icon. Tapping the title calls onSearchClick and tapping the trailing icon calls
 * onTrailingIconClick, and either tap does nothing when its callback is null. Accessibility text
 * for the title comes from searchTitleContentDesc and onSearchActionContentDesc, and both default
 * to string resources.
 */
package com.dornerel.coreui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun GlobalSearch(
    modifier: Modifier = Modifier,
    @DrawableRes leadingIconId: Int,
    @DrawableRes trailingIconId: Int,
    searchTitle: String,
    searchTitleContentDesc: String = searchTitle+stringResource(R.string.button_text_for_ada),
    iconTintColor: Color = PDSTheme.colorForegroundNeutralHigh,
    onSearchClick: (() -> Unit)?=null,
    onTrailingIconClick: (() -> Unit)?=null,
    trailingIconContentDesc: String,
    onSearchActionContentDesc: String?=stringResource(R.string.uma_edittext_hint)
) {
    // The shadow comes first, then the rounded border, then the background. The padding comes
    // last, so it insets the children while the border and background still span the full width.
    Row(
        modifier = modifier.fillMaxWidth()
            .shadow(PDSGlobal.borderRadius100,RoundedCornerShape(PDSGlobal.borderRadius1000))
            .border(BorderStroke(PDSGlobal.borderWidth80,PDSTheme.colorOutlineNeutralLow),RoundedCornerShape(
                PDSGlobal.borderRadius1000))
            .background(PDSTheme.colorBackgroundRaised)
            .padding(horizontal = PDSGlobal.space400),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null content description makes screen readers skip this icon and describe the bar
        // through the title instead.
        Icon(
            painter = painterResource(leadingIconId),
            contentDescription = null,
            modifier = Modifier.padding(end = PDSGlobal.space200).size(PDSGlobal.sizeHeight400),
            tint = iconTintColor
        )
        // The weight of one gives the title all the width the two icons leave, which pushes the
        // trailing icon to the end; maxLines keeps long titles to one line.
        PDSText(
            text = searchTitle,
            modifier = Modifier.weight(1f)
                .semantics {
                    // This replaces the spoken text, so screen readers read the title followed
                    // directly by the appended resource string.
                    this.contentDescription = searchTitleContentDesc
                    // This only sets the label spoken for the click action; with a null action,
                    // taps still go through PDSText's onClick.
                    onClick (label = onSearchActionContentDesc,action = null)
                }
                .padding(horizontal = PDSGlobal.space100),
            size = TextToken.Size.Large,
            color = TextToken.Color.NeutralMedium,
            maxLines = 1,
            onClick = {
                onSearchClick?.invoke()
            }
        )
        Icon(
            painter = painterResource(trailingIconId),
            contentDescription = trailingIconContentDesc,
            modifier = Modifier.size(PDSGlobal.sizeHeight400)
                .clickable {
                    // Even with a null callback the icon stays clickable and accepts taps.
                    onTrailingIconClick?.invoke()
                },
            tint = iconTintColor
        )
    }
}
@Preview
@Composable
fun SearchPreview() {
    // The callbacks keep their null defaults here, so neither tap does anything in the preview.
    GlobalSearch(
        leadingIconId  = R.drawable.my_list_outlined_24,
        trailingIconId = R.drawable.my_list_outlined_24,
        searchTitle = "Search title",
        trailingIconContentDesc=""
    )
}
