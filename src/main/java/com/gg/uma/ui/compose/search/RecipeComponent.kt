/*
 * Lays out a scrolling column of recipe cards with Jetpack Compose, all drawn from one
 * MealsRecipeUiModel. RecipeComponent builds the outer column and a single-column lazy grid, wires
 * it into View-based nested scrolling, and fills each grid slot with RecipeItemComponent. Each
 * card puts an image on the left and a text column on the right: the name, a pair of prices, a
 * sponsored tag, and a line with time and calories. Nothing is remembered between compositions
 * except the scroll interop connection, so every value is read from the model each time a card
 * composes.
 */
package com.gg.uma.ui.compose.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Utils

import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun RecipeItemComponent(recipeUiModel: MealsRecipeUiModel) {
    // The card fills the row width, with equal side insets and a smaller bottom inset that spaces
    // stacked cards apart; its corner radius matches the image clip below so both edges line up.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = PDSGlobal.sizeHeightMaxH100, end = PDSGlobal.sizeHeightMaxH100, bottom = PDSGlobal.sizeHeight50),
        shape = RoundedCornerShape(PDSGlobal.sizeHeightMaxH100),
        backgroundColor = PDSGlobal.colorGeneralWhiteA100,
    ) {
        // Inside this scope image, name, recipeTime and calories come straight from the model,
        // while the price fields are still named through recipeUiModel explicitly.
        with(recipeUiModel) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // A null image falls back to an empty source, and the description is empty too.
                // The width is fixed and the height stretches to the row, so the picture spans the
                // card's height. Only the left corners are rounded, because the right edge meets
                // the text column.
                PDSImageContainer(
                    source = image ?: "",
                    contentDescription = "",
                    modifier = Modifier
                        .width(PDSGlobal.sizeHeightMaxH1600)
                        .fillMaxHeight()
                        .clip(
                            RoundedCornerShape(
                                topStart = PDSGlobal.sizeHeightMaxH100,
                                topEnd = 0.dp,
                                bottomStart = PDSGlobal.sizeHeightMaxH100,
                                bottomEnd = 0.dp
                            )
                        ),
                    fit = PDSImageFit.COVER
                )

                // The text column has top and side padding but none at the bottom, so the last row
                // sits closer to the card's lower edge.
                Column(
                    modifier = Modifier.padding(start = PDSGlobal.sizeHeightMaxH100, top = PDSGlobal.sizeHeightMaxH100, end = PDSGlobal.sizeHeightMaxH100),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The name is wrapped in a single styled span and capped at three lines, so a
                    // long title cannot push the rows below out of the card.
                    PDSText(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = PDSTheme.colorOutlineNeutralHigh,
                                    fontSize = PDSGlobal.fontSize100,
                                    fontFamily = FontFamily.nunitoSans
                                )
                            ) {
                                append(name)
                            }
                        },
                        maxLines = 3,
                        weight = TextToken.Weight.SemiBold
                    )

                    // The price row puts two one-line texts side by side; the first stays at its
                    // natural width and the second takes whatever width is left.
                    Row(modifier = Modifier.padding(top = PDSGlobal.sizeHeight40), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        // This first price is drawn in the primary foreground colour as the
                        // prominent figure.
                        PDSText(
                            text =
                            buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = PDSTheme.colorForegroundPrimary,
                                        fontSize = PDSGlobal.fontSize50,
                                        fontFamily = FontFamily.nunitoSans,
                                    )
                                ) {
                                    append(recipeUiModel.estDigitPrice)
                                }
                            },
                            maxLines = 1,
                            weight = TextToken.Weight.SemiBold,
                        )

                        // This second price is drawn grey with a line-through next to the first.
                        // Its weight modifier makes it absorb the rest of the row, so it can be
                        // cut to one line before the first price is.
                        PDSText(
                            text =
                            buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = PDSGlobal.colorGeneralGrey90,
                                        fontSize = PDSGlobal.fontSize50,
                                        fontFamily = FontFamily.nunitoSans
                                    )
                                ) {
                                    append(recipeUiModel.digitBasePrice)
                                }
                            },
                            modifier = Modifier.padding(start = PDSGlobal.sizeHeight50).weight(PDSGlobal.animationScale100),
                            maxLines = 1,
                            weight = TextToken.Weight.SemiBold,
                            textDecoration = TextDecoration.LineThrough,
                        )
                    }

                    // The sponsored tag does not depend on the model, so it appears on every card.
                    // Its rounded background is applied before the horizontal padding, so the tint
                    // also covers the padded area.
                    PDSText(
                        text =
                        buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = PDSGlobal.colorGeneralBlackA80,
                                    fontSize = PDSGlobal.fontSize50,
                                    fontFamily = FontFamily.nunitoSans
                                )
                            ) {
                                // The label text comes from a resource in another module's R
                                // class, not the app's own R used for the calories text.
                                append(stringResource(com.dornerel.pharmacy.R.string.sponsored))
                            }
                        },
                        weight = TextToken.Weight.Regular,
                        modifier = Modifier
                            .background(
                                PDSTheme.colorBackgroundNeutralLow,
                                RoundedCornerShape(PDSGlobal.sizeHeight40)
                            )
                            .padding(start = PDSGlobal.sizeHeight40, end = PDSGlobal.sizeHeight40)
                    )

                    // Time and calories share one row, so the calories text, when present, follows
                    // the time on the same line.
                    Row(modifier = Modifier.padding(top = PDSGlobal.sizeHeight40), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        PDSText(
                            text =
                            buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = PDSTheme.colorForegroundNeutralMedium,
                                        fontSize = PDSGlobal.fontSize50,
                                        fontFamily = FontFamily.nunitoSans
                                    )
                                ) {
                                    // A null recipeTime becomes an empty string, so the row still
                                    // composes and the calories text simply starts at the row's
                                    // left edge.
                                    append(recipeTime.orEmpty())
                                }
                            },
                            weight = TextToken.Weight.SemiBold,
                        )

                        // Calories are hidden only when they are exactly zero
                        if (calories != 0) {
                            // A null calories value also passes the check above and is shown as 0
                            // through the elvis fallback. For example, calories of 1500 goes
                            // through Utils.getFormattedNumber and then into the abbreviation
                            // resource, after a bullet separator.
                            PDSText(
                                text =
                                buildAnnotatedString {
                                    withStyle(
                                        style = SpanStyle(
                                            color = PDSTheme.colorForegroundNeutralMedium,
                                            fontSize = PDSGlobal.fontSize50,
                                            fontFamily = FontFamily.nunitoSans
                                        )
                                    ) {
                                        // The bullet with a space on each side is added in code,
                                        // not in the resource, so the separator appears only when
                                        // calories are shown.
                                        append(
                                            " \u2022 " + String.format(
                                                stringResource(R.string.recipes_calories_abbreviation, Utils.getFormattedNumber(calories ?: 0))
                                            )
                                        )
                                    }
                                },
                                weight = TextToken.Weight.SemiBold,
                                modifier = Modifier.weight(PDSGlobal.animationScale100),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The model parameter is passed unchanged to every grid item; this composable reads nothing from
 * it.
 */
@Composable
fun RecipeComponent(recipeUiModel: MealsRecipeUiModel) {

    // The connection is remembered across recompositions and lets scrolls in the grid reach a
    // nested-scrolling View parent, so a host layout such as a collapsing toolbar can react to
    // them.
    val nestedInteropConnection = rememberNestedScrollInteropConnection()
    // The column fills the screen and paints the raised background behind the cards; the nested
    // scroll modifier comes before the background, so the connection covers the whole column area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedInteropConnection)
            .background(PDSTheme.colorBackgroundRaised),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A fixed single column makes the grid act as a vertical list. The weight gives the grid
        // the column's remaining height, which a lazy layout inside a scrolling parent needs to
        // get a bounded size.
        LazyVerticalGrid(
            columns = GridCells.Fixed(1), modifier = Modifier.weight(PDSGlobal.animationScale100)
        ) {
            // The slot count is a literal, so the number of cards does not depend on the model's
            // contents.
            items(10) {
                RecipeItemComponent(recipeUiModel)
            }
        }
    }
}
