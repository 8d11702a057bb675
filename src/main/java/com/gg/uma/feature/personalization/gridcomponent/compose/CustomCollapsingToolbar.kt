/*
 * Renders a headline block from an AEMZoneUiModel: a full-width cover image of fixed height, an
 * optional sponsored tag laid over that image, and below it a padded, coloured column with the
 * title and subtitle. HeadlineComponent draws the layout and calls getSponsoredLabelText only when
 * the model reports a sponsored label, so the tag text is not computed otherwise. A null model
 * still renders: the image gets a null source, no tag is shown, the background falls back to white
 * and both texts are skipped. Title and subtitle are parsed as HTML and exposed to accessibility
 * as headings.
 */
package com.gg.uma.feature.personalization.gridcomponent.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.gridcomponent.GridConstants
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagCorners
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagSize
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.util.asHTML
import com.dornerel.pharmacy.R
import compose.PDSGlobal

/**
 * @HeadlineComponent - This component is used for hero_intro_headline
 *                      And Standard Intro Headline
 */
@Composable
fun HeadlineComponent(
    model: AEMZoneUiModel?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ConstraintLayout lets the tag be placed relative to the image instead of being stacked
        // after it, as a Column child would be.
        ConstraintLayout {
            // Both refs are created on every composition, even when the sponsored tag is not
            // shown.
            val (image, sponsoredTitle) = createRefs()

            PDSImageContainer(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(
                        GridConstants.HERO_INTRO_HEADLINE_COMPONENT_HEIGHT
                    )
                    .constrainAs(ref = image) {
                        // Pinned to the parent's top, start and end; with fillMaxWidth the image
                        // spans the whole layout width.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                source =
                model?.backgroundImage,
                contentDescription = "heroIntroHeadline",
                imageFit = PDSImageFit.COVER
            )

            // Sponsored tag anchored to the bottom end corner of the image
            if (model?.showSponsoredLabel() == true) {
                PDSTag(
                    modifier = Modifier.constrainAs(ref = sponsoredTitle) {
                        // Linking to the image rather than the parent keeps the tag over the
                        // image's lower end corner.
                        bottom.linkTo(image.bottom)
                        end.linkTo(image.end)
                    },
                    text =
                    getSponsoredLabelText(model),
                    color = PDSTagColor.WHITE_TRANSPARENT,
                    size = PDSTagSize.MEDIUM,
                    weight = TextToken.Weight.SemiBold,
                    corner = listOf(PDSTagCorners.BOTTOM_RIGHT, PDSTagCorners.TOP_RIGHT, PDSTagCorners.BOTTOM_LEFT),
                    maxLines = 1
                )
            }
        }

        // Zero is treated as unset and mapped to white, as are a null model and a null colour; any
        // other int is read by Color(Int) as ARGB, so 0xFFFF0000 gives opaque red. Without the
        // zero check, 0 would give fully transparent black.
        val backgroundColor =
            model?.backgroundColor?.let { if (it != 0) Color(it) else Color.White }
                ?: Color.White
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .padding(PDSGlobal.space400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Held in a local val so the non-null check also applies inside the semantics lambda.
            val title = model?.title
            if (title != null) {
                PDSHeading(
                    text = title.asHTML(), // API title
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusable(true)
                        .semantics {
                            // The description is the trimmed plain text of the parsed HTML, so
                            // screen readers skip markup and surrounding whitespace.
                            contentDescription = title.asHTML().trim().toString()
                            heading()
                        },
                    size = HeadingToken.Size.Large,
                    alignment = TextAlign.Center,
                    maxLines = 2
                )
            }
            // A null subtitle drops the text and its top padding entirely, matching the title's
            // handling.
            val subTitle = model?.subTitle
            if (subTitle != null) {
                PDSText(
                    text = subTitle.asHTML(), // API subTitle
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = PDSGlobal.space100)
                        .focusable(true)
                        .semantics {
                            // The subtitle is also marked as a heading, so accessibility services
                            // announce both texts as headings.
                            contentDescription = subTitle.asHTML().trim().toString()
                            heading()
                        },
                    size = TextToken.Size.Large,
                    alignment = TextAlign.Center,
                    maxLines = 2,
                )
            }
        }
    }
}

/**
 * This must be composable because the fallback branch reads a string through stringResource, which
 * needs composition.
 */
@Composable
private fun getSponsoredLabelText(model: AEMZoneUiModel): String {
    // Check if the experience is active
    // 1. For Standard Intro Headline
    // 2. For Hero Intro Headline
    // then disclaimer text is controlled by the experience
    return if (model.isStandardIntroHeadlineChanged || model.isHeroIntroHeadlineChanged) {
        // The first element of the formatted disclaimer is used whenever either headline flag is
        // set, whichever one it is.
        model.formattedSponsoredDisclaimerText.first
    } else {
        // Default label, used when neither flag is set.
        stringResource(R.string.sponsored)
    }
}
