/*
 * Renders a one-line disclaimer banner made of optional secondary text followed by an optional
 * call-to-action. The text is built first as an annotated string, then passed to PDSBannerText
 * with a modifier chain that sets accessibility semantics, background, padding and, when
 * clickable, the click handler. The isDisclaimerBannerClickable flag drives underlining,
 * focusability and click handling together.
 */
package com.dornerel.coreui.components.aemComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import com.dornerel.coreui.pantry.components.bannertext.PDSBannerText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.util.asHTML
import com.dornerel.coreui.util.conditional
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal

/**
 * isFlexBannerLabel switches to tighter padding and the extra-small text size, and isHTML makes
 * both text parts go through asHTML before being appended.
 */
@Composable
fun AEMLabelLayout(
    modifier: Modifier = Modifier,
    disclaimerImageAltText: String? = null,
    disclaimerCtaText: String? = null,
    secondaryDisclaimerText: String? = null,
    showSponsoredLabel: Boolean,
    showDisclaimerLabel: Boolean,
    isDisclaimerBannerClickable: Boolean,
    isDisclaimerSeparatorShowing: Boolean = false,
    fontColor: Color = TextToken.Color.NeutralHigh.color,
    backgroundColor: Color = PDSGlobal.colorGeneralWhiteA90,
    isFlexBannerLabel: Boolean = false,
    isHTML: Boolean = false,
    onClick: () -> Unit
) {
    // Without HTML, secondary "Ad" and CTA "Learn more" give "Ad | Learn more", with the CTA
    // spanning indices 5 to 15.
    val annotatedString = buildAnnotatedString {

        if (secondaryDisclaimerText?.isNotEmpty() == true) {
            // HTML texts keep their markup's styles, e.g. bold or italic parts.
            if (isHTML) append(secondaryDisclaimerText.asHTML()) else append(secondaryDisclaimerText)
            // The separator is only reached when secondary text exists, so a lone CTA never starts
            // with " | ".
            if (isDisclaimerSeparatorShowing || disclaimerCtaText?.isNotBlank() == true) {
                append(" | ")
            }
        }

        if (disclaimerCtaText?.isNotBlank() == true) {
            // Offsets are read from the builder before and after appending, so the underline
            // covers exactly the CTA even when asHTML changes its length.
            val start = this.length
            if (isHTML) append(disclaimerCtaText.asHTML()) else append(disclaimerCtaText)
            val end = this.length

            if (isDisclaimerBannerClickable) {
                addStyle(
                    SpanStyle(textDecoration = TextDecoration.Underline),
                    start,
                    end,
                )
            }
        }
    }

    // clearAndSetSemantics drops the inner text's semantics, so screen readers announce only the
    // CTA as a button, or nothing when there is no CTA. Background comes before padding, so the
    // colour fills the padded area, while clickable comes after padding and only receives taps on
    // the inner content area.
    PDSBannerText(
        text = annotatedString,
        modifier = modifier
            .clearAndSetSemantics {
                if (disclaimerCtaText.isNotNullOrEmpty()) {
                    contentDescription = disclaimerCtaText.toString()
                    role = Role.Button
                }
            }
            .focusable(enabled = isDisclaimerBannerClickable)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(
                    topStart = PDSGlobal.borderRadius0,
                    topEnd = PDSGlobal.borderRadius0,
                    bottomStart = PDSGlobal.borderRadius200,
                    bottomEnd = PDSGlobal.borderRadius0
                )
            )
            .padding(
                start = if (isFlexBannerLabel) PDSGlobal.space100 else PDSGlobal.space200,
                top = if (isFlexBannerLabel) PDSGlobal.space0 else PDSGlobal.space100,
                end = if (isFlexBannerLabel) PDSGlobal.space100 else PDSGlobal.space200,
                bottom = if (isFlexBannerLabel) PDSGlobal.sizeHeight20 else PDSGlobal.space100,
            )
            .conditional(isDisclaimerBannerClickable) {
                this.clickable {
                    onClick.invoke()
                }
            },
        color = fontColor,
        size = if (isFlexBannerLabel) TextToken.Size.XSmall else TextToken.Size.Small,
        maxLines = 1,
        lineHeight = PDSGlobal.fontLineHeight50.em
    )
}
