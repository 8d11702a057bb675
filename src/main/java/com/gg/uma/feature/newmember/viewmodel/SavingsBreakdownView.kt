/*
 * Shows a member's lifetime and year-to-date savings side by side under a divider, with a gold
 * icon centred between the two amounts. It collects a `StateFlow` of the savings state and turns
 * each total into a two-line styled string: a large green formatted amount with a small grey label
 * below it. A `ConstraintLayout` then places the two strings on either side of the icon. The
 * preview renders the view with no savings object, so both totals show as zero.
 */
package com.gg.uma.feature.newmember.viewmodel

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.formatPrice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Tint applied to the glimmer icon between the two savings amounts.
 */
val colorShimmerGold = Color(0xFFFECC4D)

@Composable
fun SavingsBreakdownView(stateFlow: StateFlow<SavingsDetailBreakdownViewStateFlow>) {
    // `collectAsState` recomposes this view whenever the flow emits a new state, and `by` reads
    // the current value.
    val state by stateFlow.collectAsState()
    // A null `savingsObject`, as in the preview, falls back to 0.0, so both amounts still render
    // as a formatted zero rather than disappearing.
    val lifeTimeSavings = state.savingsObject?.lifetimeSavings ?: 0.0
    val yearToDateSavings = state.savingsObject?.currentYearSavings ?: 0.0


    // The amount span ends with a newline so the grey label wraps onto a second line, and
    // `TextAlign.Center` on the `PDSText` centres both lines. The formatted price is passed into
    // the `regular_price` resource as its argument.
    val lifetimePromotionAnnotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = PDSGlobal.colorGeneralGreen60,
                fontSize = PDSGlobal.fontSize200,
                fontWeight = FontWeight(PDSGlobal.fontWeight500),
                fontFamily = FontFamily.poppins
            )
        ) {
            append(stringResource(R.string.regular_price, lifeTimeSavings.formatPrice()))
            append("\n")
        }
        withStyle(
            style = SpanStyle(
                color = PDSGlobal.colorGeneralGrey90,
                fontSize = PDSGlobal.fontSize50,
                fontWeight = FontWeight(PDSGlobal.fontWeight400),
                fontFamily = FontFamily.nunitoSans
            )
        ) {
            append(stringResource(R.string.lifetime_savings))
        }
    }

    // Built exactly like the lifetime string, so the two columns look identical; keep the styles
    // in step when changing either one.
    val yearToDatePromotionAnnotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = PDSGlobal.colorGeneralGreen60,
                fontSize = PDSGlobal.fontSize200,
                fontWeight = FontWeight(PDSGlobal.fontWeight500),
                fontFamily = FontFamily.poppins
            )
        ) {
            append(stringResource(R.string.regular_price, yearToDateSavings.formatPrice()))
            append("\n")
        }
        withStyle(
            style = SpanStyle(
                color = PDSGlobal.colorGeneralGrey90,
                fontSize = PDSGlobal.fontSize50,
                fontWeight = FontWeight(PDSGlobal.fontWeight400),
                fontFamily = FontFamily.nunitoSans
            )
        ) {
            append(stringResource(R.string.year_to_date_savings))
        }
    }
    ConstraintLayout {
        val (
            divider,
            lifetimeSavingsPrice,
            yearToDatePrice,
            glimmer
        ) = createRefs()

        // `fillToConstraints` stretches the divider between the two links, so it spans the parent
        // width minus `space400` on each side.
        Divider(
            color = PDSGlobal.colorGeneralGrey30,
            modifier = Modifier
                .constrainAs(divider) {
                    start.linkTo(parent.start, margin = PDSGlobal.space400)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end, margin = PDSGlobal.space400)
                    width = Dimension.fillToConstraints
                }
        )


        // Linking the end to the icon's start confines the lifetime text to the region left of the
        // icon and centres it there.
        PDSText(
            text = lifetimePromotionAnnotatedString,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .constrainAs(lifetimeSavingsPrice) {
                    start.linkTo(parent.start)
                    top.linkTo(divider.bottom, margin = 18.dp)
                    end.linkTo(glimmer.start)
                }
        )


        // The icon is centred horizontally in the parent and vertically on the lifetime text, so
        // it marks the midpoint between the two columns. A null `contentDescription` marks it as
        // decorative for accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.ic_glimmer),
            contentDescription = null,
            tint = colorShimmerGold,
            modifier = Modifier
                .constrainAs(glimmer) {
                    start.linkTo(parent.start)
                    top.linkTo(lifetimeSavingsPrice.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(lifetimeSavingsPrice.bottom)
                }
                .size(PDSGlobal.sizeHeight400)
                .focusable(false)

        )

        PDSText(
            text = yearToDatePromotionAnnotatedString,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .constrainAs(yearToDatePrice) {
                    // Spans from the icon's end to the parent's end, and shares the lifetime
                    // text's top so both columns start on the same line.
                    start.linkTo(glimmer.end)
                    top.linkTo(lifetimeSavingsPrice.top)
                    end.linkTo(parent.end)
                }
        )
    }
}


/**
 * Passes a null savings object, which exercises the 0.0 fallback for both totals.
 */
@Preview
@Composable
fun preview() {
    SavingsBreakdownView(MutableStateFlow(SavingsDetailBreakdownViewStateFlow(null)))
}
