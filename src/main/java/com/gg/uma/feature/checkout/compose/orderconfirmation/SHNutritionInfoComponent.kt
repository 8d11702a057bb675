/*
 * Draws a tappable nutrition-info card for the order confirmation screen: a health logo, a spacer,
 * then a column holding the caller's text above an underlined prompt. The order confirmation ROKT
 * placement flag sets the card's shape: full width with rounded corners when on, wrap-sized and
 * rectangular when off. The ADA state is handed to each child, and updateClearSemanticsModifier
 * reads it on every recomposition. The card merges its children's semantics and is announced as a
 * single button.
 */
package com.gg.uma.feature.checkout.compose.orderconfirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.updateClearSemanticsModifier
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import compose.PDSGlobal

/**
 * Any tap on the card calls onClickCard. If the caller passes no state, isAdaEnabledState defaults
 * to a new false state, so the children get false.
 */
@Composable
fun SHNutritionInfoComponent(
    text: String,
    isAdaEnabledState: State<Boolean> = mutableStateOf(false),
    onClickCard: () -> Unit
) {
    // The flag is read twice here, once for width and once for shape, and both reads must agree.
    // The background comes before the padding, so the forest colour also fills the padded area.
    val columnModifier = Modifier
        .then(
            if (UtilFeatureFlagRetriever.isOrderConfirmationROKTPlacementEnabled()) {
                Modifier.fillMaxWidth()
            } else Modifier
        )
        .semantics(mergeDescendants = true) {
            role = Role.Button
        }
        .background(
            PDSGlobal.colorGeneralForest10,
            if (UtilFeatureFlagRetriever.isOrderConfirmationROKTPlacementEnabled()) RoundedCornerShape(
                PDSGlobal.space200
            ) else RectangleShape
        )
        .padding(
            start = PDSGlobal.space400,
            top = PDSGlobal.space200,
            end = PDSGlobal.space400,
            bottom = PDSGlobal.space200
        )
        .clickable(onClick = onClickCard)
    Row(
        modifier = columnModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the resource text keeps the underline. The trailing "." is wrapped in
        // TextDecoration.None, so the period is not underlined even though the pushed style is
        // never popped.
        val annotatedString = buildAnnotatedString {
            // The underline style stays open to the end of the text
            pushStyle(SpanStyle(textDecoration = TextDecoration.Underline))
            append(stringResource(R.string.tapForMoreInsights))
            withStyle(style = SpanStyle(textDecoration = TextDecoration.None)) {
                append(".")
            }
        }
        SincerelyHealthIconUi(isAdaEnabledState = isAdaEnabledState)
        // This spacer sets the horizontal gap between the logo and the text column, using the same
        // space400 token as the card's side padding.
        Spacer(modifier = Modifier.size(PDSGlobal.space400))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PDSText(
                modifier = Modifier.updateClearSemanticsModifier(
                    isAdaEnabledState.value,
                    text
                ),
                text = text,
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Medium
            )
            // annotatedString.toString() drops the span styles and keeps the plain characters,
            // including the period. That plain string is what gets passed for semantics.
            PDSText(
                modifier = Modifier.updateClearSemanticsModifier(
                    isAdaEnabledState.value,
                    annotatedString.toString()
                ),
                text = annotatedString,
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Medium
            )
        }

    }
}

/**
 * Color.Unspecified leaves the drawable's own colours untinted. The icon's content description
 * comes from a string resource, and the ADA state is forwarded to the semantics helper.
 */
@Composable
fun SincerelyHealthIconUi(isAdaEnabledState: State<Boolean>) {
    Icon(
        painter = painterResource(R.drawable.ic_sincerely_health),
        contentDescription = stringResource(R.string.sincerely_health_logo_description),
        modifier = Modifier.updateClearSemanticsModifier(
            isAdaEnabledState.value,
            ""
        ),
        tint = Color.Unspecified
    )
}

/**
 * Supplies sample format arguments to the info string and leaves the ADA state at its false
 * default.
 */
@Preview
@Composable
fun SHNutritionInfoComponentPreview() {
    SHNutritionInfoComponent(
        text = stringResource(R.string.sincerely_health_info, "12", "Protein"),
        onClickCard = {}
    )
}
