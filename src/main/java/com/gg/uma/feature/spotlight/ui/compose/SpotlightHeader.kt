package com.gg.uma.feature.spotlight.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import coil.compose.AsyncImage
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import compose.PDSGlobal

/**
 * Header of a spotlight carousel, the compose form of the spotlight carousel layout's header: the
 * banner's logo above its headline followed by the call to action, which is underlined in the
 * primary colour. A tap anywhere on the header reports the banner through onClick. A null banner
 * draws nothing.
 */
@Composable
fun SpotlightHeader(
    modifier: Modifier = Modifier,
    data: SpotlightBanner?,
    onClick: (SpotlightBanner) -> Unit
) {
    val banner = data ?: return
    val ctaColor = colorResource(com.obdaria.menu.R.color.uma_primary_1)
    val headerText = buildAnnotatedString {
        append(banner.headlineCopy.orEmpty())
        append(" ")
        withStyle(SpanStyle(color = ctaColor, textDecoration = TextDecoration.Underline)) {
            append(banner.ctaText.orEmpty())
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick(banner) }
            .semantics(mergeDescendants = true) {
                role = Role.Button
                banner.ctaAltText?.let { contentDescription = it }
            }
    ) {
        if (!banner.logoImage.isNullOrEmpty()) {
            AsyncImage(
                model = banner.logoImage,
                contentDescription = banner.logoAltText,
                modifier = Modifier.padding(bottom = PDSGlobal.space100)
            )
        }
        Text(text = headerText)
    }
}
