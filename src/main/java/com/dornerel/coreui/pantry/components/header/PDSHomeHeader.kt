/*
 * Draws a home-screen header in a ConstraintLayout: a tappable leading icon, then a title stacked
 * above a subtitle row, and, unless the title is "store", a separator image followed by underlined
 * call-to-action text. The CTA click is handled by a transparent Box that is constrained to the
 * text's exact bounds, not by the text itself. CtaTextStyle picks the CTA's font, weight, size and
 * color from isFlashRedesign and titleColor. The preview functions at the end render the header
 * with the flash redesign, with the subtitle flash icon, and with default options.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.coreui.pantry.theme.FontSize
import com.dornerel.coreui.pantry.theme.legacy.body12
import com.dornerel.coreui.pantry.theme.legacy.h3
import com.dornerel.coreui.pantry.theme.legacy.updateFontSizeAndLineHeightOnTheBasisOfFontScale
import compose.PDSGlobal

const val DELIVERY = "delivery"
const val PICKUP = "pickup"
/**
 * The title is compared with this case-insensitively, so "Store" or "STORE" also hides the
 * separator and CTA.
 */
const val STORE = "store"

/**
 * Composable function to create a custom app bar header with various elements like title, subtitle, and icons.
 *
 * @param modifier Modifier used to customize the layout of the header.
 * @param dropDownIcon Drawable resource ID for the dropdown icon.
 * @param dropDownIconContentDescription Content description for the dropdown icon.
 * @param dropDownIconOnClick Lambda function to handle the click event of the dropdown icon.
 * @param title Title text displayed in the header.
 * @param titleColor Color of the title text.
 * @param subTitle Subtitle text displayed in the header.
 * @param subTitleContentDescription Content description for the subtitle text.
 * @param ctaText Call-to-action text displayed in the header (not rendered for title "store").
 * @param ctaTextOnClick Lambda function to handle the click event of the call-to-action text.
 * @param ctaTextOnClickLabel Label for the call-to-action text (related to accessibility).
 * @param ctaTextContentDescription Content description for the call-to-action text.
 */
@Composable
fun PDSHomeHeader(
    modifier: Modifier = Modifier,
    dropDownIcon: Int = 0,
    dropDownIconContentDescription: String? = "",
    dropDownIconOnClick: () -> Unit = {},
    title: String? = null,
    titleColor: Int = 0,
    subTitle: String? = null,
    subTitleContentDescription: String? = null,
    ctaText: String? = null,
    ctaTextOnClick: () -> Unit = {},
    ctaTextOnClickLabel: String? = "activate",
    ctaTextContentDescription: String? = null,
    showFlashIcon: Boolean = false,
    flashIcon: Int = R.drawable.flash_delivery_filled_16,
    isLoggedIn: Boolean? = false,
    isFlashRedesign: Boolean = false,

    ) {
    // Start padding is 6.dp only when isLoggedIn is exactly true. Both false and null fall back to
    // space0.
    ConstraintLayout(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                start = if (isLoggedIn == true) 6.dp else PDSGlobal.space0,
                end = PDSGlobal.space200
            ),
    ) {
        // ctaClickRef belongs to the invisible click overlay, and ctaTextRef to the visible CTA
        // text. dotRef is the separator image, which may be the flash icon rather than a dot.
        val (dropDownIconRef, titleRef, subTitleRef, dotRef, ctaClickRef, ctaTextRef) = createRefs()
        // A packed chain keeps title and subtitle together as one block and centers it vertically
        // between the parent edges. A spread chain would push them apart when the icon makes the
        // row taller.
        createVerticalChain(titleRef, subTitleRef, chainStyle = ChainStyle.Packed)
        // The icon Box carries the accessibility description and the click, and clickable with
        // indication = null shows no ripple. A null description becomes an empty string.
        Box(
            modifier = Modifier
                .semantics {
                    contentDescription = dropDownIconContentDescription ?: ""
                }
                .wrapContentHeight()
                .wrapContentWidth()
                .constrainAs(dropDownIconRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = dropDownIconOnClick,
                )
                .focusable()
            ,

            contentAlignment = Alignment.TopStart,
        ) {
            // The 10.dp padding sits inside the Box, so the tap area is larger than the rounded
            // background. The image inside has a null description because the enclosing Box
            // already provides one.
            Surface(
                modifier = Modifier.align(Alignment.Center).padding(10.dp),
                shape = RoundedCornerShape(PDSGlobal.borderRadius1000),
                color = Color(
                    0xFFF1F0EE
                )
            ) {
                // painterResource is called with dropDownIcon unconditionally, so callers are
                // expected to pass a real drawable id here.
                Image(
                    painter = painterResource(id = dropDownIcon),
                    contentDescription = null,
                )
            }
        }
        // A titleColor of 0 gives Color.Unspecified, so the color comes from the h3 style. Any
        // other value is resolved as a color resource id.
        Text(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(dropDownIconRef.end)
                    // Linking the title's bottom to the subtitle's top, together with the
                    // subtitle's top linked back to the title, forms the two-element chain
                    // declared above.
                    bottom.linkTo(subTitleRef.top)
                },
            text = title ?: "",
            color = if (titleColor != 0) colorResource(id = titleColor) else Color.Unspecified,
            style = h3,

            )

        Row(
            modifier = Modifier
                .constrainAs(subTitleRef) {
                    start.linkTo(dropDownIconRef.end)
                    top.linkTo(titleRef.bottom)
                    bottom.linkTo(parent.bottom)
                }
                .focusable()
            ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,

            ) {
            // When shown, the flash icon precedes the subtitle, and the subtitle's start padding
            // grows from 0 to 5.dp to separate them.
            if (showFlashIcon)
                Image(
                    painter = painterResource(id = flashIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 3.dp)
                        .align(Alignment.CenterVertically)
                )
            // The subtitle is clipped to one line with an ellipsis, so a string containing a line
            // break still shows only its first line.
            Text(
                modifier = Modifier
                    .semantics {
                        // Screen readers get subTitleContentDescription when set, otherwise the
                        // subtitle text itself. If both are null they get an empty string.
                        contentDescription = subTitleContentDescription ?: subTitle.orEmpty()
                    }
                    .padding(start = if (showFlashIcon) 5.dp else 0.dp)
                ,
                text = subTitle ?: "",
                color = Color(
                    0xFF535250
                ),
                style = body12,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }


        // With a null title, Kotlin's nullable equals returns false when compared with a non-null
        // string, so the separator and CTA are still drawn.
        if (!title.equals(STORE, ignoreCase = true)) {
            // The redesign swaps the dot for flashIcon and drops the end padding, so the CTA text
            // sits right against the icon.
            Image(
                painter = painterResource(id = if (isFlashRedesign) flashIcon else R.drawable.ic_dot),
                contentDescription = null,
                modifier = Modifier.padding(
                    start = PDSGlobal.space100,
                    end = if (isFlashRedesign) PDSGlobal.space0 else PDSGlobal.space100
                ).constrainAs(dotRef){
                    // The separator is centered on the title's vertical extent, and the CTA text
                    // below is centered on the separator. Title, separator and CTA therefore share
                    // one center line.
                    start.linkTo(titleRef.end)
                    top.linkTo(titleRef.top)
                    bottom.linkTo(titleRef.bottom)
                }
            )
            // The CTA text itself is not clickable. Clicks and focus are handled by the overlay
            // Box constrained on top of it.
            Text(
                modifier = Modifier.constrainAs(ctaTextRef){
                    start.linkTo(dotRef.end)
                    top.linkTo(dotRef.top)
                    bottom.linkTo(dotRef.bottom)
                },
                text = ctaText ?: "",
                style = CtaTextStyle(isFlashRedesign, titleColor)

            )
            // Transparent overlay over the CTA text that receives the clicks
            Box(
                modifier = Modifier
                    .semantics {
                        // The overlay reads ctaTextContentDescription, or the CTA text when that
                        // is null. ctaTextOnClickLabel, "activate" by default, is announced as the
                        // click action.
                        contentDescription = ctaTextContentDescription ?: ctaText.orEmpty()
                    }
                    .constrainAs(ctaClickRef) {
                        // Linking all four edges to the CTA text and using fillToConstraints for
                        // both dimensions sizes the overlay exactly to the text. For example, if
                        // the text measures 80 by 19 dp, the tap target is 80 by 19 dp.
                        start.linkTo(ctaTextRef.start)
                        end.linkTo(ctaTextRef.end)
                        top.linkTo(ctaTextRef.top)
                        bottom.linkTo(ctaTextRef.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClickLabel = ctaTextOnClickLabel,
                        onClick = ctaTextOnClick,
                    )
                    .focusable()
                ,
                contentAlignment = Alignment.TopStart,
            ) {
                // An empty Text filling the Box gives the overlay content without drawing anything
                // visible.
                Text(
                    modifier = Modifier.fillMaxSize(),
                    text = ""
                )
            }
        }
    }
}

@Composable
private fun CtaTextStyle(isFlashRedesign: Boolean, titleColor: Int): TextStyle =
    if (isFlashRedesign){
        TextStyle(
            fontFamily = FontFamily.poppins,
            fontWeight = FontWeight(PDSGlobal.fontWeight500),
            fontSize = FontSize.FontSize200.size(),
            lineHeight = updateFontSizeAndLineHeightOnTheBasisOfFontScale(18.8.sp),
            textDecoration = TextDecoration.Underline,
            color = PDSGlobal.colorGeneralGrey90
        )
    }
    else{
        TextStyle(
            fontFamily = FontFamily.nunitoSans,
            fontWeight = FontWeight(PDSGlobal.fontWeight600),
            fontSize = FontSize.FontSize100.size(),
            lineHeight = updateFontSizeAndLineHeightOnTheBasisOfFontScale(18.8.sp),
            textDecoration = TextDecoration.Underline,
            color = if (titleColor != 0) colorResource(id = titleColor) else Color.Unspecified
        )
    }

/**
 * This preview shows the flash redesign, where the separator is the default flash icon and the CTA
 * uses the fixed grey style.
 */
@Preview
@Composable
fun PreviewL1HeaderFlashViewComponentV2StateOneView() {
    PDSHomeHeader(
        modifier = Modifier.wrapContentHeight(),
        title = "Delivery",
        subTitle = "123 Sample Ave logn logn logn long long long long long ",
        ctaText = "10 mins",
        isFlashRedesign = true,
        dropDownIcon = R.drawable.search_outlined_24,
        titleColor = R.color.colorText,

        )
}

/**
 * This preview shows the same content with the dot separator and the title-colored CTA, so the two
 * variants can be compared.
 */
@Preview
@Composable
fun PreviewL1HeaderViewComponentV2StateOneView() {
    PDSHomeHeader(
        modifier = Modifier.wrapContentHeight(),
        title = "Delivery",
        subTitle = "123 Sample Ave logn logn logn long long long long long ",
        ctaText = "Reserve time",
        isFlashRedesign = false,
        dropDownIcon = R.drawable.search_outlined_24,
        titleColor = R.color.colorText,

        )
}

/**
 * This preview shows the flash icon before the subtitle with its 5.dp gap, alongside the default
 * dot separator.
 */
@Preview
@Composable
fun PreviewL1HeaderViewComponentV2StateTwoView() {
    PDSHomeHeader(
        modifier = Modifier.wrapContentHeight(),
        title = "Delivery",
        subTitle = "As soon as 30 mins",
        ctaText = "Reserve time",
        showFlashIcon = true,
        dropDownIcon = R.drawable.search_outlined_24,
        titleColor = R.color.colorText,

        )
}
/**
 * The escaped backslash makes the subtitle end in a literal backslash and n rather than a line
 * break, so it renders as one line.
 */
@Preview
@Composable
fun PreviewL1HeaderViewComponentV2StateThreeView() {
    PDSHomeHeader(
        modifier = Modifier.wrapContentHeight(),
        title = "Delivery",
        subTitle = "Check out by\\n",
        ctaText = "Feb 22, 11 AM - 12 PM",
        dropDownIcon = R.drawable.search_outlined_24,
        titleColor = R.color.colorText,

        )
}
