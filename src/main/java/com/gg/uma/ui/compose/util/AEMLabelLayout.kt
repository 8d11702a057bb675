/*
 * Draws a fixed-height top row with up to two tag labels, a sponsored tag and a disclaimer tag,
 * plus a vertical-bar separator between them. Each flag independently decides what appears. With
 * both labels off, the row still keeps its height but draws nothing. Whether the disclaimer is
 * clickable also decides its click handler, its interactive styling, its accessibility role and
 * its spoken description.
 */
package com.gg.uma.ui.compose.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagFixed
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagSize
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagVariant
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.util.conditional
import compose.PDSGlobal

/**
 * Holds no state of its own, so each recomposition rebuilds the row from the flags. onClick is
 * attached only when isDisclaimerBannerClickable is true, so otherwise it is never invoked.
 */
@Composable
fun AEMLabelLayout(
    modifier: Modifier = Modifier,
    disclaimerImageAltText: String,
    disclaimerCtaText: String,
    showSponsoredLabel: Boolean,
    showDisclaimerLabel: Boolean,
    isDisclaimerBannerClickable: Boolean,
    onClick: () -> Unit,
) {

    // The row height comes from a fixed design token, so the separator's fillMaxHeight stretches
    // to this height rather than to the tallest tag.
    Row(
        modifier = modifier
            .height(PDSGlobal.sizeHeight600),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        if (showSponsoredLabel) {
            PDSTag(
                modifier = Modifier.focusable(),
                label = stringResource(com.dornerel.pharmacy.R.string.sponsored),
                color = PDSTagColor.WHITE_TRANSPARENT,
                variant = PDSTagVariant.LABEL,
                size = PDSTagSize.SMALL,
                fixed = PDSTagFixed.TOP_RIGHT,
            )
        }
        // The separator needs both flags, so a lone tag never shows a dangling bar. For example,
        // sponsored true and disclaimer false gives just the sponsored tag.
        if (showSponsoredLabel && showDisclaimerLabel) {
            PDSText(
                text = "|", modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .padding(
                        top = PDSGlobal.borderWidth100,
                        start = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    ),
                size = TextToken.Size.XSmall,
                weight = TextToken.Weight.SemiBold,
                lineHeight = PDSGlobal.fontLineHeight50.em
            )
        }
        if (showDisclaimerLabel) {
            PDSTag(
                modifier = Modifier
                    .focusable()
                    .conditional(isDisclaimerBannerClickable) {
                        // The click handler is added through conditional, keyed on the same flag
                        // that is passed as interactive below.
                        clickable {
                            onClick()
                        }
                    }
                    .semantics(mergeDescendants = false) {
                        // When the tag is clickable, screen readers hear the image alt text.
                        // Otherwise they hear the CTA text, which is also the visible label.
                        this.contentDescription =
                            if (isDisclaimerBannerClickable) disclaimerImageAltText else disclaimerCtaText

                        // The role is set only in the clickable case, so a plain tag is never
                        // announced as a button.
                        if (isDisclaimerBannerClickable) this.role = Role.Button
                    },
                label = disclaimerCtaText,
                color = PDSTagColor.WHITE_TRANSPARENT,
                variant = PDSTagVariant.LABEL,
                size = PDSTagSize.SMALL,
                fixed = PDSTagFixed.TOP_RIGHT,
                interactive = isDisclaimerBannerClickable
            )
        }
    }
}
