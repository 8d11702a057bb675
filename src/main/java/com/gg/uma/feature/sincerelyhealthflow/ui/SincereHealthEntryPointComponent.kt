/*
 * Builds a vertically scrolling promotional screen in Jetpack Compose: a header image area, one or
 * two headings, and then either a success subtitle or three icon-and-text option rows followed by
 * footnote lines. Which pieces appear is decided entirely by the pointSuccess flag, the flow type
 * and the success-screen flag, with no state kept between recompositions. Footnotes with a
 * tappable span are built by SHClickableText, which reports taps to the caller's clickListener as
 * SincerelyHealthClicks values. getFormattedString and getModifiedString only shape accessibility
 * text, by wrapping it in a format resource or by stripping asterisks.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.newmember.utils.getBannerReplacedText
import com.gg.uma.feature.sincerelyhealthflow.SincerelyHealthClicks
import com.dornerel.coreui.components.CustomClickableText
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * pointSuccessText is read only when pointSuccess is true and flowType is PROFILE_COMPLETION_FLOW.
 * clickListener receives events only from the footnote lines, and its default ignores them.
 */
@Composable
fun SincereHealthEntryPointComponent(
    modifier: Modifier,
    pointSuccess: Boolean,
    pointSuccessText: String = stringResource(id = R.string.sincerely_health_earn_points_message),
    isSincerelyHealthSuccessScreen: Boolean = false,
    flowType: SincerelyHealthFlow = SincerelyHealthFlow.ELEVATED_FLOW,
    clickListener: (SincerelyHealthClicks) -> Unit = {}
) {
    // The caller's modifier is applied first, and the scroll state is remembered so the scroll
    // position survives recomposition. Content taller than the space given scrolls instead of
    // being clipped.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only ELEVATED_FLOW gets the layered header. Every other flow value gets the single
        // centered bag image.
        if (flowType == SincerelyHealthFlow.ELEVATED_FLOW) {
            // Box draws its children in order, so the full-width background comes first and the
            // two smaller images are drawn over it at the bottom corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(PDSGlobal.sizeHeightMinH2700),
                contentAlignment = Alignment.TopStart
            ) {
                // COVER scales the background to fill the whole width and fixed height, cropping
                // whatever overflows.
                PDSImageContainer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(PDSGlobal.sizeHeightMinH2700),
                    resId = R.drawable.ic_sincerely_health_entry,
                    accessibilityLabel = "",
                    fit = PDSImageFit.COVER
                )
                // A square badge pinned to the bottom-left corner, inset by space100. It is the
                // only header image given a spoken label.
                PDSImageContainer(
                    modifier = Modifier
                        .padding(start = PDSGlobal.space100)
                        .width(PDSGlobal.sizeWidthMinW1300)
                        .height(PDSGlobal.sizeWidthMinW1300)
                        .align(Alignment.BottomStart),
                    resId = R.drawable.ic_star_ten_doller_coupon,
                    accessibilityLabel = stringResource(id = R.string.sincerely_health_coupon_when_you_sign_up_txt),
                    fit = PDSImageFit.COVER
                )
                // A logo pinned to the bottom-right, inset from the right and bottom edges by
                // space400.
                PDSImageContainer(
                    modifier = Modifier
                        .padding(end = PDSGlobal.space400, bottom = PDSGlobal.space400)
                        .width(PDSGlobal.sizeWidthMaxW800)
                        .height(PDSGlobal.sizeWidthMaxW800)
                        .align(Alignment.BottomEnd),
                    resId = R.drawable.ic_sincerely_head_logo,
                    accessibilityLabel = ""
                )
            }
        } else {
            // The success screen uses the smaller vertical padding, space600 instead of space1100,
            // so the image takes less height there.
            PDSImageContainer(
                modifier = Modifier
                    .padding(
                        vertical = if (isSincerelyHealthSuccessScreen) PDSGlobal.space600 else PDSGlobal.space1100
                    )
                    .width(PDSGlobal.sizeWidth1600)
                    .height(PDSGlobal.sizeHeight1600)
                    .align(Alignment.CenterHorizontally),
                resId = R.drawable.grocerybag,
                accessibilityLabel = ""
            )
        }
        // The branches are checked in order, and the first match wins. For example, pointSuccess
        // true with PROFILE_COMPLETION_FLOW shows pointSuccessText. pointSuccess false on the
        // success screen shows the success title. pointSuccess false off the success screen shows
        // the banner-replaced want-more message.
        PDSHeading(
            modifier = Modifier.fillMaxWidth()
                .padding(
                start = PDSGlobal.space400,
                end = PDSGlobal.space400,
                top = PDSGlobal.space600
            ),
            size = HeadingToken.Size.Medium,
            text =
                if (pointSuccess && flowType == SincerelyHealthFlow.ELEVATED_FLOW) {
                    stringResource(id = R.string.sincerely_health_earn_points_message)
                } else if (pointSuccess && flowType == SincerelyHealthFlow.PROFILE_COMPLETION_FLOW) {
                    pointSuccessText
                } else if (isSincerelyHealthSuccessScreen) {
                    stringResource(R.string.sincerely_health_success_title)
                } else {
                    stringResource(id = R.string.sincerely_health_want_more_out_message).getBannerReplacedText()
                },
            textAlign = TextAlign.Center
        )
        // When points were earned, the first heading holds the points message, so the want-more
        // message moves to this second heading.
        if (pointSuccess) {
            PDSHeading(
                modifier = Modifier.fillMaxWidth().padding(
                    horizontal = PDSGlobal.space400,
                    vertical = PDSGlobal.space200
                ),
                size = HeadingToken.Size.Medium,
                text = stringResource(id = R.string.sincerely_health_want_more_out_message).getBannerReplacedText(),
                textAlign = TextAlign.Center
            )
        }
        // The success screen drops the free-support heading. When pointSuccess is true, its top
        // padding is zero because the heading above already adds space200 of vertical padding.
        if (!isSincerelyHealthSuccessScreen) {
            PDSHeading(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = PDSGlobal.space400,
                        top = if (pointSuccess) PDSGlobal.space0 else PDSGlobal.space200,
                        end = PDSGlobal.space400,
                        bottom = PDSGlobal.space400
                    ),
                size = HeadingToken.Size.Small,
                text = stringResource(id = R.string.sincerely_health_get_free_support),
                textAlign = TextAlign.Center
            )
        }
        // The success screen ends with this subtitle. Every other screen gets the option rows and
        // the footnotes instead.
        if (isSincerelyHealthSuccessScreen) {
            PDSText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200),
                size = TextToken.Size.Large,
                text = stringResource(R.string.sincerely_health_success_subtitle),
                textAlign = TextAlign.Center,
                weight = TextToken.Weight.Regular
            )
        } else {
            // The fourth positional argument is titleDescription. A screen reader therefore hears
            // the savings title followed by the see-potential footnote text, both with their
            // asterisks removed.
            ShowSincerelyHealthOptions(
                R.drawable.ic_sincerely_swap_instance,
                stringResource(R.string.up_to_180_savings_txt),
                stringResource(R.string.earn_coupons_txt),
                getModifiedString(stringResource(R.string.up_to_180_savings_txt)) +
                        getModifiedString(
                            stringResource(id = R.string.sincerely_health_see_potential_txt)
                                .getBannerReplacedText()
                        )
            )
            // Only the subtitle gets its own spoken description here, while the title is spoken as
            // shown.
            ShowSincerelyHealthOptions(
                R.drawable.ic_fruits_basket,
                stringResource(R.string.help_get_results_txt),
                stringResource(R.string.sincerely_health_customers_txt), subTitleDescription = stringResource(
                    R.string.sincerely_health_customers_txt_desc
                )
            )
            // No descriptions are passed, so both lines are spoken exactly as displayed.
            ShowSincerelyHealthOptions(
                R.drawable.ic_rx_vaccine_tab,
                stringResource(R.string.sincerely_health_your_wellness),
                stringResource(R.string.sincerely_health_manage_prescriptions)
            )
            // Padding on an empty Spacer acts as a fixed vertical gap of space400 before the
            // footnotes.
            Spacer(modifier = Modifier.padding(bottom = PDSGlobal.space400))
            // isTermsApply is true, so taps here send TermsAndConditionClick. The spoken text is
            // the footnote label, then "1", then the terms link text, all wrapped by
            // getFormattedString.
            SHClickableText(
                textResource = stringResource(R.string.sincerely_health_terms_apply_txt),
                annotationText = stringResource(R.string.sincerely_health_terms_apply),
                clickListener = clickListener,
                isTermsApply = true,
                clickSpanDescription = getFormattedString(
                    stringResource(R.string.sincerely_health_footnote) + "1" +
                            stringResource(id = R.string.sincerely_health_terms_apply)
                )
            )
            // This footnote has no link, so its spoken text is not passed through
            // getFormattedString. It is just the footnote label, then "2", then the asterisk-free
            // see-potential text.
            val potentialDescription = stringResource(
                R.string.sincerely_health_footnote
            ) +
                "2" +
                getModifiedString(
                    stringResource(
                        id = R.string.sincerely_health_see_potential_txt
                    )
                        .getBannerReplacedText()
                )
            // The semantics contentDescription replaces the visible text for screen readers with
            // potentialDescription.
            PDSText(
                modifier = Modifier.padding(
                    horizontal = PDSGlobal.space400,
                    vertical = PDSGlobal.space100
                ).semantics {
                    contentDescription = potentialDescription
                },
                size = TextToken.Size.Small,
                text = stringResource(id = R.string.sincerely_health_see_potential_txt).getBannerReplacedText(),
                textAlign = TextAlign.Start
            )
            // isTermsApply keeps its default of false, so a tap on this span sends
            // BackButtonClick. The spoken text follows the same label-number-text pattern with
            // "3".
            SHClickableText(
                textResource = stringResource(R.string.sincerely_health_comparison_based_txt),
                annotationText = stringResource(
                    id = R.string.sincerely_health_mayo_clinic_study_txt
                ),
                clickListener = clickListener,
                clickSpanDescription =
                    getFormattedString(
                        stringResource(
                            R.string.sincerely_health_footnote
                        ) +
                            "3" +
                            getModifiedString(
                                stringResource(id = R.string.sincerely_health_comparison_based_txt)
                            ) +
                            stringResource(id = R.string.sincerely_health_mayo_clinic_study_txt)
                    )
            )
        }
    }
}

/**
 * Uses the resource string as the format pattern and passes description as its only argument. It
 * must be composable because it reads a string resource.
 */
@Composable
fun getFormattedString(description: String): String {
    return String.format(
        stringResource(
        R.string.content_description_terms_of_service
    ), description
)
}

/**
 * Renders one option row: an icon, then a bold title above a smaller subtitle. An empty
 * description falls back to the visible text.
 */
@Composable
fun ShowSincerelyHealthOptions(
    image: Int,
    title: String,
    subTitle: String,
    titleDescription: String = "",
    subTitleDescription: String = ""
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(
            start = PDSGlobal.space400,
            end = PDSGlobal.space400,
            bottom = PDSGlobal.space200
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so screen readers skip it.
        Image(painter = painterResource(id = image), contentDescription = null, modifier = Modifier)
        Column(
            modifier = Modifier.padding(
                start = PDSGlobal.space200
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PDSText(
                text = title,
                size = TextToken.Size.Large,
                weight = TextToken.Weight.Bold,
                modifier = Modifier.semantics {
                    // Falls back to the visible title when no description is given
                    contentDescription =
                        titleDescription.takeIf { it.isNotNullOrEmpty() } ?: title
                }
            )
            // The subtitle is smaller, regular weight and in the low-emphasis neutral color. Its
            // spoken text follows the same empty-description fallback as the title.
            PDSText(
                text = subTitle,
                size = TextToken.Size.Small,
                weight = TextToken.Weight.Regular,
                modifier = Modifier.semantics {
                    contentDescription =
                        subTitleDescription.takeIf { it.isNotNullOrEmpty() } ?: subTitle
                },
                color = TextToken.Color.NeutralLow
            )
        }
    }
}

/**
 * Shows textResource followed by annotationText, underlined and bold. Only that trailing span
 * responds to taps, while accessibility clicks act on the whole line. isTermsApply picks which
 * click value is sent.
 */
@Composable
fun SHClickableText(
    annotationText: String,
    textResource: String,
    clickListener: (SincerelyHealthClicks) -> Unit,
    isTermsApply: Boolean = false,
    clickSpanDescription: String = ""
) {
    // The visible string is the two texts joined directly, with nothing inserted between them.
    val annotatedText = buildAnnotatedString {
        append(textResource)
        // The annotation is pushed after textResource is appended, so it starts exactly where
        // annotationText begins. Its tag and value are both the link text itself.
        pushStringAnnotation(tag = annotationText, annotation = annotationText)
        withStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline,
                fontWeight = TextToken.Weight.Bold.weight
            )
        ) {
            append(annotationText)
        }
    }
    // Two click paths exist: the semantics onClick serves accessibility services and ignores
    // position, while the onClick below checks where the tap landed.
    CustomClickableText(
        modifier = Modifier.padding(horizontal = PDSGlobal.space400).semantics {
            // The spoken text replaces the visible text entirely. With the default empty
            // description, the line is given no spoken label of its own.
            contentDescription = clickSpanDescription
            // Returning true reports the accessibility action as handled.
            onClick(
                action = {
                    if (isTermsApply) {
                        clickListener(SincerelyHealthClicks.TermsAndConditionClick)
                    } else {
                        clickListener(SincerelyHealthClicks.BackButtonClick)
                    }
                    true
                }
            )
        },
        text = annotatedText,
        style = getDefaultTextStyle(),
        onClick = {
            annotatedText
                .getStringAnnotations(it, it).firstOrNull()?.let {
                    // The tapped Int is used as both ends of the annotation lookup. For example,
                    // with a 10-character textResource, position 3 finds no annotation and nothing
                    // is sent, while position 12 falls inside the link span and fires the
                    // listener.
                    if (isTermsApply) {
                        clickListener(SincerelyHealthClicks.TermsAndConditionClick)
                    } else {
                        clickListener(SincerelyHealthClicks.BackButtonClick)
                    }
                }
        }
    )
}

/**
 * Copies the ambient text style and overrides color, size, weight, font family, start alignment
 * and line height. The line height is in em, so it scales with the font size.
 */
@Composable
fun getDefaultTextStyle() =
    LocalTextStyle.current.copy(
        color = TextToken.Color.NeutralHigh.color,
        fontSize = TextToken.Size.Small.size(),
        fontWeight = TextToken.Weight.Regular.weight,
        fontFamily = FontFamily.nunitoSans,
        textAlign = TextAlign.Start,
        lineHeight = PDSGlobal.fontLineHeight200.em
    )

// Removes footnote asterisks from the text
fun getModifiedString(originalString: String) = originalString.replace("*", "")

/**
 * Preview of ELEVATED_FLOW with pointSuccess true and the success-screen flag false. It shows the
 * layered header, the earn-points heading over the want-more heading, and then the option rows and
 * footnotes.
 */
@Preview(showBackground = true)
@Composable
fun SHEntryPointWithDefaultPointsMessageFromProfileCompletionPreview() {
    SincereHealthEntryPointComponent(
        modifier = Modifier,
        pointSuccess = true,
        flowType = SincerelyHealthFlow.ELEVATED_FLOW
    )
}
