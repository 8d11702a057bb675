/*
 * Renders a small sticky promotional banner in Jetpack Compose: a curve on top, then a colored
 * ConstraintLayout body with an image at the start, a close button at the end and a text column
 * between them. Colors arrive as ARGB Ints, and isColorDark on fontColor picks either the high or
 * the inverse neutral foreground for the text and the close icon. The text column stacks an
 * optional uppercase eyebrow, a title of up to two lines, and a row with an optional underlined
 * call-to-action and an optional disclaimer tag. Each element sets its own semantics with
 * mergeDescendants = false, and taps go back through the caller's lambdas.
 */
package com.dornerel.coreui.components.stickyBanner

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagSize
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.util.isColorDark
import compose.PDSGlobal
import compose.PDSTheme

@Composable
internal fun PDSSmallStickyBanner(
    bannerTitle: String,
    fontColor: Int,
    bannerBackgroundColor: Int,
    disclaimerText: String? = null,
    ctaText: String? = null,
    eyeBrowText: String? = null,
    imageUrl: String,
    isInteractive: Boolean = false,
    isDisclaimerTagInteractive: Boolean = false,
    onCloseClick: () -> Unit,
    onCtaClick: () -> Unit,
    onDisclaimerClick: () -> Unit = { },
) {
    // Computed once and reused for the close button and eyebrow colors; only a true result selects
    // the dark tokens, so any other result falls to the inverse tokens.
    val isFontColorDark = isColorDark(fontColor)
    // Fixed square size for the image, so the content column's start edge sits at 95 dp plus the
    // start margin.
    val imageSize = 95.dp

    Column(
        modifier = Modifier,
    ) {
        // The bottom-aligned Box holds only BannerCurve, which gets the same background color as
        // the body below it.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.BottomCenter,
        ) {
            BannerCurve(
                bannerBackgroundColor = bannerBackgroundColor,
            )
        }

        // focusable(false) keeps the container itself from taking focus, and the non-merging
        // semantics leave each child as a separate accessibility node, with the container's own
        // info coming from bannerNodeInfo.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color(bannerBackgroundColor))
                .focusable(false)
                .semantics(mergeDescendants = false) {
                    bannerNodeInfo.invoke(this)
                },
        ) {
            // The content reference is constrained between the other two, so the image and close
            // button must be laid out with these references first.
            val (image, close, content) = createRefs()

            PDSImageContainer(
                modifier = Modifier
                    .size(imageSize)
                    .background(Color.Transparent)
                    .constrainAs(image) {
                        start.linkTo(parent.start, PDSGlobal.space200)
                        top.linkTo(parent.top, PDSGlobal.space200)
                    },
                imageUrl = imageUrl,
                contentDescription = "",
            )

            // Same dark/inverse choice as the eyebrow text, so the icon and text contrast with the
            // background in the same way.
            val closeButtonColor = if (isFontColorDark == true) {
                PDSTheme.colorForegroundNeutralHigh
            } else {
                PDSTheme.colorForegroundNeutralHighInverse
            }

            CloseButton(
                modifier = Modifier
                    .constrainAs(close) {
                        end.linkTo(parent.end, PDSGlobal.space200)
                        top.linkTo(parent.top, PDSGlobal.space200)
                    }
                    .semantics(mergeDescendants = false) {
                        closeNodeInfo.invoke(this)
                    },
                closeButtonColor,
                accessibilityText = bannerTitle,
            ) {
                onCloseClick()
            }

            // fillToConstraints makes the column exactly as wide as the gap from the image's end
            // to the close button's start, minus the horizontal padding, so long text wraps or
            // ellipsizes instead of running under the close button.
            val contentModifierWithSemantics = Modifier
                .padding(horizontal = PDSGlobal.space400)
                .constrainAs(content) {
                    // Linking both top and bottom to the parent with zero margin centers the
                    // column vertically when it is shorter than the image.
                    top.linkTo(parent.top, 0.dp)
                    start.linkTo(image.end)
                    end.linkTo(close.start)
                    bottom.linkTo(parent.bottom, 0.dp)
                    width = Dimension.fillToConstraints
                }

            Column(
                modifier = contentModifierWithSemantics,
            ) {
                // Only a null eyebrow is skipped; an empty or blank string still renders a
                // one-line Text.
                eyeBrowText?.let {
                    // The font family is built from the bundled font resource on every composition
                    // that shows the eyebrow.
                    val palmerLakeRegularFont =
                        FontFamily(Font(R.font.palmer_lake_regular))
                    // Uppercased and held to one line, so a long eyebrow ends with an ellipsis
                    // rather than pushing the title down.
                    Text(
                        text = it.uppercase(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics(mergeDescendants = false) {
                                eyeBrowNodeInfo.invoke(this)
                            },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = if (isFontColorDark == true) {
                                PDSTheme.colorForegroundNeutralHigh
                            } else {
                                PDSTheme.colorForegroundNeutralHighInverse
                            },
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = palmerLakeRegularFont,
                            letterSpacing = 0.2.sp,
                            lineHeight = PDSGlobal.fontSize300,
                        ),
                    )
                }

                BannerTitle(
                    bannerTitle,
                    fontColor,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = false) {
                            // titleNodeInfo is given eyeBrowText, which may be null, so the
                            // title's semantics can vary with whether an eyebrow exists.
                            titleNodeInfo(eyeBrowText).invoke(this)
                        },
                )
                Row(
                    modifier = Modifier.padding(top = PDSGlobal.space200, bottom = PDSGlobal.space300),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The CTA appears only for non-null, non-blank text; for example, "  " passes
                    // the null check but fails isNotBlank and is skipped.
                    ctaText?.let {
                        if (it.isNotBlank()) {
                            CTAButton(
                                modifier = Modifier
                                    .padding(end = PDSGlobal.space200)
                                    .weight(1f, fill = false)
                                    .semantics(mergeDescendants = false) {
                                        ctaNodeInfo.invoke(this)
                                    },
                                ctaText = it,
                                fontColor = fontColor,
                                isInteractive = isInteractive,
                                onClick = { onCtaClick() },
                            )
                        }
                    }
                    disclaimerText?.let {
                        if (it.isNotBlank()) {
                            // disclaimerText is smart-cast to non-null inside the let, so it is
                            // the same value as it.
                            SmallStickyBannerDisclaimerTag(
                                text = disclaimerText,
                                isInteractive = isDisclaimerTagInteractive,
                                modifier = Modifier
                                    .weight(1f, fill = false)
                                    .semantics(mergeDescendants = false) {
                                        // disclaimerNodeInfo receives ctaText, so the tag's
                                        // semantics can depend on the CTA text, even when that
                                        // text was blank and no CTA was drawn.
                                        disclaimerNodeInfo(ctaText).invoke(this)
                                    },
                                onClick = { onDisclaimerClick() },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the CTA as small, underlined, single-line text whose color follows fontColor. Only when
 * isInteractive is true does it get the button role, a click action labeled with the "open"
 * string, and an onClick passed to PDSText. The content description always starts with the text;
 * for example, a non-interactive "Get Offer" yields "Get Offer " with a trailing space, and an
 * interactive one appends the button role string.
 */
@Composable
private fun CTAButton(
    modifier: Modifier = Modifier,
    ctaText: String,
    fontColor: Int?,
    isInteractive: Boolean,
    onClick: () -> Unit,
) {
    val buttonRoleDescription = stringResource(R.string.button_text)
    val onClickLabel = stringResource(R.string.open)
    PDSText(
        textString = ctaText,
        modifier = modifier
            .semantics(mergeDescendants = false) {
                contentDescription = "$ctaText ${if (isInteractive) buttonRoleDescription else ""}"
                if (isInteractive) {
                    role = Role.Button
                    onClick(label = onClickLabel) { onClick(); true }
                }
            },
        fontToken = TextToken.Size.Small,
        color =
        if (isColorDark(fontColor) == true) {
            TextToken.Color.NeutralHigh
        } else {
            TextToken.Color.NeutralHighInverse
        },
        textAlign = TextAlign.Start,
        maxLines = 1,
        textDecoration = TextDecoration.Underline,
        onClick = if (isInteractive) onClick else null,
    )
}

/**
 * Shows the disclaimer as a small neutral single-line tag. The button role is added only when
 * isInteractive is true, and isClickable follows the same flag while onClick is forwarded in both
 * cases.
 */
@Composable
private fun SmallStickyBannerDisclaimerTag(
    text: String,
    isInteractive: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    PDSTag(
        text = text,
        modifier = modifier.semantics(mergeDescendants = false) {
            if (isInteractive) {
                role = Role.Button
            }
        },
        color = PDSTagColor.NEUTRAL,
        size = PDSTagSize.SMALL,
        maxLines = 1,
        isClickable = isInteractive,
        onClick = onClick,
    )
}

/**
 * Draws the title as an XSmall heading of at most two lines, wrapped in an AnnotatedString with no
 * added styles.
 */
@Composable
private fun BannerTitle(
    title: String,
    fontColor: Int?,
    modifier: Modifier,
) {
    PDSHeading(
        text = buildAnnotatedString {
            append(title)
        },
        modifier = modifier,
        color = fontColor?.let {
            if (isColorDark(it) == true) {
                HeadingToken.Color.NeutralHigh
            } else {
                HeadingToken.Color.NeutralHighInverse
            }
        } ?: HeadingToken.Color.NeutralHigh,
        size = HeadingToken.Size.XSmall,
        textAlign = TextAlign.Start,
        maxLines = 2,
    )
}

/**
 * Preview with inverse-neutral text on the primary color and every optional text set;
 * isInteractive and isDisclaimerTagInteractive keep their false defaults, so the CTA and the tag
 * render without click handling.
 */
@Composable
@Preview
fun PreviewPDSSmallStickyBanner() {
    PDSSmallStickyBanner(
        bannerTitle = "Lorem ipsum dolor sit amet consectetur. Volutpat vel nulla.",
        fontColor = PDSTheme.colorForegroundNeutralHighInverse.toArgb(),
        bannerBackgroundColor = PDSTheme.colorForegroundPrimary.toArgb(),
        disclaimerText = "Restrictions Apply",
        ctaText = "Get Offer",
        eyeBrowText = "Lorem ipsum dolor",
        imageUrl = "https://images.media.example/is/image/promo/flash-delivery-inappmessage-banner?\$sticky-promo-ad-small-app\$",
        onCloseClick = { },
        onCtaClick = { },
        onDisclaimerClick = { },
    )
}
