/*
 * Renders three pieces of a small sticky banner: a two-line title heading, a one-line underlined
 * call-to-action text and a disclaimer tag. The title and call-to-action choose their text token
 * from fontColor through Util.isColorDark, and only a false result gives the inverse color. The
 * isInteractive flag controls whether the call-to-action gets a click handler and a spoken button
 * label, and which behaviour the tag uses.
 */
package com.gg.uma.feature.dashboard.home.viewholder.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.gg.uma.util.Util
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.tag.PDSTag
import com.dornerel.coreui.pantry.components.tag.PDSTagBehaviour
import com.dornerel.coreui.pantry.components.tag.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.PDSTagSize
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

@Composable
fun CreateSmallStickyBannerTitle(title: CharSequence, fontColor: Int) {
    // Wraps the title in an AnnotatedString, which is then passed to PDSHeading as its text.
    val annotatedString = buildAnnotatedString {
        append(title)
    }
    // Inverse color only when the background is known to be light; unknown falls back to NeutralHigh
    PDSHeading(
        text = annotatedString,
        color = if (Util.isColorDark(fontColor) == false) HeadingToken.Color.NeutralHighInverse else HeadingToken.Color.NeutralHigh,
        size = HeadingToken.Size.XSmall,
        maxLines = 2
    )
}

@Composable
fun CreateSmallStickyBannerCTALink(ctaText: String, fontColor: Int, isInteractive: Boolean, onClick: () -> Unit) {
    val a11yStickyCTALabel = stringResource(R.string.button)
    PDSText(
        text = ctaText,
        modifier = Modifier.semantics {
            // The button label is added only when the text is clickable, so a non-interactive
            // "Shop now" is read as the text plus a trailing space.
            contentDescription = "$ctaText ${if (isInteractive) a11yStickyCTALabel else ""}"
        },
        color = if (Util.isColorDark(fontColor) == false) TextToken.Color.NeutralHighInverse else TextToken.Color.NeutralHigh,
        size = TextToken.Size.Small,
        textAlign = TextAlign.Start,
        maxLines = 1,
        textDecoration = TextDecoration.Underline,
        onClick = if (isInteractive) onClick else null
    )
}

@Composable
fun CreateSmallStickyBannerDisclaimerTag(disclaimerText: String, isInteractive: Boolean, onClick: () -> Unit) {
    val color = PDSTagColor.NEUTRAL
    val size = PDSTagSize.SMALL
    // Only the behaviour depends on isInteractive; color and size are fixed.
    val behaviour = if (isInteractive) PDSTagBehaviour.INTERACTIVE else PDSTagBehaviour.INFO

    // The Button role and onClick are applied whether or not the tag is interactive.
    PDSTag(
        modifier = Modifier.semantics {
            role = Role.Button
        },
        label = disclaimerText,
        pdsTagColor = color,
        size = size,
        behaviour = behaviour,
        onClick = onClick
    )
}
