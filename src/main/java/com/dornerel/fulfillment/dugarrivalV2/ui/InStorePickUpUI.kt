/*
 * Lays out the in-store pickup screen as a full-screen ConstraintLayout that stacks a header with
 * a tappable address, an image filling the middle, and a rounded button pinned to the bottom.
 * Tapping the address calls openMapDirectionOptions and tapping the button calls onCtaAction. Both
 * callbacks default to no-ops, so callers pass only the ones they need. The header finds address
 * taps by tagging the address span with a string annotation and matching each click offset against
 * it.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dornerel.coreui.components.CustomClickableText
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.fulfillment.R
import compose.PDSGlobal

/**
 * Renders with only an address, so both callbacks keep their empty defaults and taps do nothing in
 * the preview.
 */
@Preview(showBackground = true)
@Composable
fun ParkingAndComeInsideUIPreview() {
    ParkingAndComeInsideUI(addressLine = "123 Example Street")
}

@Composable
fun ParkingAndComeInsideUI(
    onCtaAction: () -> Unit = {},
    openMapDirectionOptions: () -> Unit = {},
    addressLine: String,
) {
    ConstraintLayout(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color(0xFFFFFCF8)),
    ) {
        // These references let constrainAs link the children to each other: the image is placed
        // between the header and the button, so all three must be created together.
        val (header, image, button) = createRefs()

        L2Header(
            Modifier.constrainAs(header) {
                // The header is attached to the top and both sides of the parent, so its height
                // comes from how many lines the wrapped text needs.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            addressLine = addressLine,
            openMapDirectionOptions = openMapDirectionOptions,
        )

        PDSImageContainer(
            source = R.drawable.instore_park,
            modifier =
                Modifier
                    .constrainAs(image) {
                        top.linkTo(header.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(button.top)
                        // fillToConstraints sizes the image to the exact gap between the header
                        // bottom and the button top, so a longer address that wraps onto more
                        // lines shrinks the image instead of overlapping the button.
                        height = Dimension.fillToConstraints
                    }.fillMaxWidth()
                    .fillMaxHeight()
                    .padding(top = PDSGlobal.space400, bottom = PDSGlobal.space400),
            contentDescription = "",
        )

        Button(
            onClick = { onCtaAction.invoke() },
            modifier =
                Modifier
                    .constrainAs(button) {
                        // Only the bottom is linked, so the button's width and horizontal inset
                        // come from fillMaxWidth with horizontal padding rather than from start
                        // and end links.
                        bottom.linkTo(parent.bottom)
                    }.padding(horizontal = PDSGlobal.space1200)
                    .padding(bottom = PDSGlobal.space800)
                    .height(PDSGlobal.sizeHeightMinH1100)
                    .fillMaxWidth(),
            shape = RoundedCornerShape(200.dp),
            colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.uma_primary_1),
                ),

        ) {}
    }
}

@Composable
fun L2Header(
    modifier: Modifier = Modifier,
    addressLine: String,
    openMapDirectionOptions: () -> Unit = {},
) {
    val desc1 = stringResource(id = R.string.park_by_pickup_sign_desc)
    val lastClickableTextSpanColor = colorResource(R.color.uma_primary_1)
    val descriptionSpanStyle =
        SpanStyle(
            fontSize = PDSGlobal.fontSize400,
            fontWeight = TextToken.Weight.Regular.weight,
            fontFamily = FontFamily.nunitoSans,
        )
    val clickableTextSpanStyle =
        SpanStyle(
            color = lastClickableTextSpanColor,
            fontSize = PDSGlobal.fontSize400,
            fontWeight = TextToken.Weight.Regular.weight,
            fontFamily = FontFamily.nunitoSans,
            textDecoration = TextDecoration.Underline,
        )
    // Builds the text as the description, a space, then the address in the underlined link style
    // followed by the icon placeholder. The annotation tagged "Store Address" is pushed but never
    // popped, so it runs from the start of the address to the end of the text and also covers the
    // placeholder.
    val string1 =
        buildAnnotatedString {
            withStyle(descriptionSpanStyle) { append(desc1) }
            append(" ")
            val id = "Store Address"
            withStyle(clickableTextSpanStyle) {
                pushStringAnnotation(id, id)
                append(addressLine)
                appendInlineContent("iconKeyForInlineContent")
            }
        }

    // The key has to match the one given to appendInlineContent, or the placeholder is not laid
    // out; the placeholder is fontSize500 wide and high and is centred vertically on the line.
    val inlineContent =
        mapOf(
            "iconKeyForInlineContent" to
                InlineTextContent(
                    Placeholder(
                        PDSGlobal.fontSize500,
                        PDSGlobal.fontSize500,
                        PlaceholderVerticalAlign.TextCenter,
                    ),
                ) {
                },
        )

    // A tap is handled only if an annotation covers the tapped offset. Tapping anywhere in the
    // description or the space finds none, so firstOrNull returns null and nothing is called,
    // while tapping the address or its icon opens the map options.
    CustomClickableText(
        modifier = modifier.padding(top = PDSGlobal.space300),
        text = string1,
        onClick = { offset ->
            string1
                .getStringAnnotations(
                    start = offset,
                    end = offset,
                ).firstOrNull()
                ?.also { span ->
                    openMapDirectionOptions.invoke()
                }
        },
        inlineContent = inlineContent,
    )
}
