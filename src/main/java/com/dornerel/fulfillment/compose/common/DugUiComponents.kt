/*
 * Shared Compose pieces for the pickup screens: a centered heading, centered or inline-link
 * descriptions, pill-shaped primary and secondary buttons, and an underlined text button, each
 * paired with a @Preview. Sizes, spacing and fonts come from PDSGlobal tokens, TextToken and R
 * resources. The two link descriptions build an AnnotatedString whose trailing underlined span
 * carries a string annotation. CustomClickableText passes back a character offset, which is
 * checked against that span before the caller's callback runs. Both buttons get a new
 * NoRippleInteractionSource instance on every call.
 */
package com.dornerel.fulfillment.compose.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.components.CustomClickableText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.fulfillment.R
import compose.PDSGlobal

@Composable
fun DugScreenTitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    val textColor = colorResource(id = R.color.common_color_2A2928)
    // fillMaxWidth comes before the padding calls, so the padding insets the text inside the full
    // width. The two padding calls stack: 34dp above, 12dp below and space400 on each side. The
    // heading semantics let accessibility services treat this text as a screen heading.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .semantics { heading() }
            .padding(top = 34.dp, bottom = 12.dp)
            .padding(
                horizontal = PDSGlobal.space400
            ),
        color = textColor,
        fontSize = PDSGlobal.fontSize500,
        fontFamily = FontFamily(Font(R.font.poppins_medium)),
        textAlign = TextAlign.Center
    )
}

@Preview(showSystemUi = true)
@Composable
fun PreviewDugScreenTitle() {
    val text = stringResource(id = R.string.speed_up_uor_pickup)
    DugScreenTitle(
        text = text,
    )
}

/**
 * Same color and centering as DugScreenTitle, but with a smaller font, no heading semantics and no
 * vertical padding.
 */
@Composable
fun DugScreenDescription(
    text: String,
    modifier: Modifier = Modifier,
) {
    val textColor = colorResource(id = R.color.common_color_2A2928)
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = PDSGlobal.space400
            ),
        color = textColor,
        fontSize = PDSGlobal.fontSize300,
        fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
        textAlign = TextAlign.Center
    )
}

/**
 * This overload is picked when ctaText and onCtaAction are passed. With modifier first, callers
 * name text and ctaText, and can give onCtaAction as a trailing lambda.
 */
@Composable
fun DugScreenDescription(
    modifier: Modifier = Modifier,
    text: String,
    ctaText: String,
    onCtaAction: () -> Unit,
) {
    // The store_address string is both tag and value, but the click handler only checks that some
    // annotation exists. Neither string is ever compared.
    val storeAddressAnnotation = stringResource(id = R.string.store_address)
    val annotatedString = buildAnnotatedString {
        withStyle(
            SpanStyle(
                fontSize = PDSGlobal.fontSize400,
                fontWeight = TextToken.Weight.Regular.weight,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular))
            )
        ) {
            append(text)
        }
        // The space is added before the annotation is pushed, so tapping it does not trigger the
        // callback.
        append(" ")
        withStyle(
            SpanStyle(
                color = colorResource(id = R.color.uma_primary_1),
                fontSize = PDSGlobal.fontSize400,
                fontWeight = TextToken.Weight.Regular.weight,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
                textDecoration = TextDecoration.Underline
            )
        ) {
            // The annotation is never popped, so it stays open to the end of the text and covers
            // all of ctaText.
            pushStringAnnotation(
                tag = storeAddressAnnotation,
                annotation = storeAddressAnnotation
            )
            append(ctaText)
        }
    }

    // Example: text "Share ETA" takes offsets 0 to 8, the space is 9, and ctaText starts at 10. A
    // tap mapped to offset 4 finds no annotation and does nothing. Offset 12 finds the
    // store_address annotation and calls onCtaAction.
    CustomClickableText(
        text = annotatedString,
        modifier = modifier.padding(
            horizontal = PDSGlobal.space400
        ),
        onClick = { offset ->
            val annotation =
                annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.item
            if (annotation != null) {
                onCtaAction.invoke()
            }
        }
    )
}

@Composable
fun DugScreenDescriptionWithAddress(
    modifier: Modifier = Modifier,
    text: String,
    addressLine: String,
    openMapDirectionOptions: () -> Unit = { },
) {
    // The same key string must be used in appendInlineContent and in the inlineContent map.
    // Otherwise the placeholder has no content to draw.
    val iconKey = stringResource(id = R.string.icon_key_for_inline_content)
    val storeAddressAnnotation = stringResource(id = R.string.store_address)
    val annotatedString = buildAnnotatedString {
        withStyle(
            SpanStyle(
                fontSize = PDSGlobal.fontSize400,
                fontWeight = TextToken.Weight.Regular.weight,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular))
            )
        ) {
            append(text)
        }
        append(" ")
        withStyle(
            SpanStyle(
                color = colorResource(id = R.color.uma_primary_1),
                fontSize = PDSGlobal.fontSize400,
                fontWeight = TextToken.Weight.Regular.weight,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
                textDecoration = TextDecoration.Underline
            )
        ) {
            pushStringAnnotation(
                tag = storeAddressAnnotation,
                annotation = storeAddressAnnotation
            )
            append(addressLine)
            // The icon placeholder is appended while the annotation is still open, so a tap on the
            // icon also opens the map options.
            appendInlineContent(iconKey)
        }
    }
    // Width and height use fontSize500, which is a text size unit, so the icon grows with the
    // user's font scale. TextCenter lines the icon up with the middle of the address text.
    val inlineContent = mapOf(
        Pair(
            iconKey,
            InlineTextContent(
                Placeholder(
                    PDSGlobal.fontSize500,
                    PDSGlobal.fontSize500,
                    PlaceholderVerticalAlign.TextCenter
                )
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.redirection_symbol),
                    contentDescription = null
                )
            }
        )
    )
    // The offset check works the same way as in the CTA description. openMapDirectionOptions
    // defaults to a no-op, so a tap with no callback does nothing.
    CustomClickableText(
        text = annotatedString,
        modifier = modifier.padding(
            horizontal = PDSGlobal.space400
        ),
        onClick = { offset ->
            val annotation =
                annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.item
            if (annotation != null) {
                openMapDirectionOptions.invoke()
            }
        },
        inlineContent = inlineContent
    )
}

@Preview(showSystemUi = true)
@Composable
fun PreviewDugScreenDescription() {
    val text = stringResource(id = R.string.speed_up_uor_pickup_desc)
    // No ctaText is given, so this calls the plain single-text overload.
    DugScreenDescription(
        text = text,
    )
}

@Preview(showSystemUi = true)
@Composable
fun PreviewDugScreenDescriptionWithCta() {
    // The trailing empty lambda fills the onCtaAction parameter.
    DugScreenDescription(
        text = stringResource(id = R.string.share_eta_desc_text),
        ctaText = stringResource(id = R.string.share_eta_desc_cta),
    ) {}
}

@Preview(showSystemUi = true)
@Composable
fun PreviewDugScreenDescriptionWithAddress() {
    // The trailing empty lambda fills the openMapDirectionOptions parameter.
    DugScreenDescriptionWithAddress(
        text = stringResource(id = R.string.park_by_pickup_sign_desc),
        addressLine = "123 Example St!",
    ) {}
}

@Composable
fun DugPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isEnabled: Boolean = true
) {
    // Only the background colors are overridden here. The label color is set directly on Text
    // below, so ButtonDefaults' content colors have no effect on it.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = colorResource(id = R.color.uma_primary_1),
        disabledBackgroundColor = colorResource(id = R.color.common_neutral_n300_coffelight)
    )
    // A 200dp corner radius is larger than half of any normal button height, so the ends are fully
    // rounded.
    Button(
        modifier = modifier
            .height(PDSGlobal.sizeHeightMinH1100)
            .semantics { role = Role.Button },
        onClick = onClick,
        shape = RoundedCornerShape(200.dp),
        enabled = isEnabled,
        colors = buttonColors,
        interactionSource = NoRippleInteractionSource(),
    ) {
        Text(
            text = text,
            fontSize = PDSGlobal.fontSize300,
            fontFamily = FontFamily(Font(R.font.nunito_sans_semi_bold)),
            color = if (isEnabled) TextToken.Color.OnPrimary.color else colorResource(id = R.color.neutral_coffee_Grey)
        )
    }
}

@Composable
fun DugSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // There is no enabled parameter, so this button can always be clicked. Only the background is
    // customized, and the outline comes from the border below.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = colorResource(id = R.color.colorOnPrimary)
    )
    Button(
        modifier = modifier
            .height(PDSGlobal.sizeHeightMinH1100)
            .semantics { role = Role.Button },
        onClick = onClick,
        shape = RoundedCornerShape(200.dp),
        colors = buttonColors,
        border = BorderStroke(PDSGlobal.borderWidth100, colorResource(id = R.color.uma_primary_1)),
        interactionSource = NoRippleInteractionSource()
    ) {
        Text(
            text = text,
            fontSize = PDSGlobal.fontSize300,
            fontFamily = FontFamily(Font(R.font.nunito_sans_semi_bold)),
            color = TextToken.Color.Primary.color,
        )
    }
}

@Preview
@Composable
fun DugPrimaryButtonPreview() {
    DugPrimaryButton(
        text = "Continue",
        modifier = Modifier.fillMaxWidth(),
        onClick = {
        }
    )
}

@Composable
fun DugTextButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // clickable is chained onto the caller's modifier with no padding, so the touch area is
    // exactly the text bounds plus whatever the caller adds.
    Text(
        modifier = modifier.clickable(
            onClick = onClick
        ),
        text = text,
        fontSize = PDSGlobal.fontSize300,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily(Font(R.font.nunito_sans_semi_bold)),
        color = colorResource(id = R.color.uma_primary_1),
        textDecoration = TextDecoration.Underline
    )
}

@Preview
@Composable
fun DugTextButtonPreview() {
    DugTextButton(
        text = "Continue",
        onClick = {

        }
    )
}
