/*
 * Renders a year-end review screen that lists a shopper's favorite recipes as tappable cards, with
 * a title band above the list and a fixed promotional footer below it.
 * SetupUMAYearEndFavoriteRecipe picks image and text sizes from the screen width. It then builds
 * one FavoriteRecipeItem per recipe inside a LazyColumn and turns a tap into a meals route string
 * passed to navigateToMealScreen. Screen-reader output is kept at the container level: most child
 * texts are hidden from accessibility, while the outer column carries one combined description
 * and, in ADA mode, receives focus after a delay. MealsRecipeBottomContent and getFormattedTitle
 * supply the static footer copy and artwork.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.personalization.yearendreview.SMALL_SCREEN_SIZE
import com.gg.uma.feature.personalization.yearendreview.FONT_LINE_HEIGHT
import com.gg.uma.feature.personalization.yearendreview.FONT_SIZE_50
import com.gg.uma.feature.personalization.yearendreview.TitleComponent
import com.gg.uma.feature.personalization.yearendreview.adaText
import com.gg.uma.feature.personalization.yearendreview.eoyFadInFadeOut
import com.gg.uma.feature.personalization.yearendreview.imageSize
import com.gg.uma.feature.personalization.yearendreview.model.YearEndItem
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewRecipe
import com.gg.uma.feature.personalization.yearendreview.titleColor
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.image.v2.PDSImageAlignment
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.delay

/**
 * Draws nothing at all when yearEndReviewRecipeList is null. A null yearEndItem still renders,
 * with an empty title and an empty accessibility description.
 */
@Composable
fun SetupUMAYearEndFavoriteRecipe(
    yearEndItem: YearEndItem? = null,
    navigateToMealScreen: (String) -> Unit,
    yearEndReviewRecipeList: List<YearEndReviewRecipe>? = null,
    fallback: Boolean = false
) {

    val screenWidthDp = LocalConfiguration.current.screenWidthDp

    val headingSize = if (screenWidthDp <= SMALL_SCREEN_SIZE) HeadingToken.Size.Small else HeadingToken.Size.Medium

    // The image width switches tokens at the same SMALL_SCREEN_SIZE threshold as the text sizes,
    // while the image height keeps one token on every screen width.
    val imageWidthSize = if (screenWidthDp <= SMALL_SCREEN_SIZE) PDSGlobal.sizeWidth1500 else PDSGlobal.sizeWidth1600
    val imageHeightSize = PDSGlobal.sizeWidth1300
    // Recipe names use the Small text token on narrow screens and the Large token otherwise.
    val categoryNameFontSize = if (screenWidthDp <= SMALL_SCREEN_SIZE) TextToken.Size.Small else TextToken.Size.Large

    // The requester and the animation flag are remembered, so recomposition does not reset them or
    // restart the fade.
    val focusRequester = remember { FocusRequester() }
    val animateText = remember { mutableStateOf(false) }
    // With a Unit key this effect runs once, when the screen first enters composition. Setting
    // animateText starts the title fade-in. In ADA mode it then waits 2000 ms before moving focus
    // to the outer column so the screen reader reads its combined description.
    LaunchedEffect(Unit) {
        animateText.value = true
        if (Utils.isAdaEnabled()) {
            delay(2000)
            focusRequester.requestFocus()
        }
    }

    // The description is ctaAltText with each "%@" replaced by the recipe names joined with bare
    // commas, and null names are dropped. For example, names Tacos, null, Soup with "Favorites:
    // %@" give "Favorites: Tacos,Soup". focusRequester sits before focusable so that requestFocus
    // lands on this column's focus target.
    yearEndReviewRecipeList?.let { list ->
        Column(
            Modifier.fillMaxSize().adaText(
                description = yearEndItem?.ctaAltText.orEmpty().replace("%@", list.mapNotNull { it.name }.joinToString(","))
            )
                .focusRequester(focusRequester)
                .focusable(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The three children share the column height by weight 3:5:3. The title box gets 3/11,
            // the recipe list 5/11 and the footer 3/11.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(3f),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Hidden from screen readers because the column description already speaks for the
                // screen. It fades in as soon as animateText becomes true, with no extra delay.
                TitleComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(PDSGlobal.space500, PDSGlobal.space200, PDSGlobal.space500, PDSGlobal.space500)
                        .semantics {
                            invisibleToUser()
                        }
                        .eoyFadInFadeOut(
                            isVisible = animateText.value,
                            delayMillis = 0
                        ),
                    text = buildAnnotatedString { append(yearEndItem?.title.orEmpty()) },
                    color = titleColor
                )
            }

            // The list scrolls within its 5/11 share of the height, so a long recipe list does not
            // push the footer off screen.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(PDSGlobal.space400)
                    .weight(5f)
            ) {
                // Each tap passes the card's recipe back up and builds the route from its
                // variantId, always with backTo=previous page as the query.
                items(list) { item ->
                    FavoriteRecipeItem(
                        item = item,
                        imageWidthSize = imageWidthSize,
                        imageHeightSize = imageHeightSize,
                        categoryNameFontSize = categoryNameFontSize
                    ) { recipe ->
                        navigateToMealScreen("mealsSdk/shop/${recipe.variantId}?backTo=previous page")
                    }
                }
            }

            // The footer is aligned to the bottom of its weighted box, so any spare height shows
            // above it.
            Box(
                modifier = Modifier.weight(3f),
                contentAlignment = Alignment.BottomCenter
            ) {
                MealsRecipeBottomContent()
            }
        }
    }
}

/**
 * Static footer made of a headline, a line with bold destination names and an illustration. Both
 * texts are invisible to accessibility, and the image has an empty content description.
 */
@Composable
fun MealsRecipeBottomContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Recipe to your taste?",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = PDSGlobal.space100)
                .semantics {
                    invisibleToUser()
                },
            color = PDSGlobal.colorGeneralForest40,
            fontSize = FONT_SIZE_50,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.palmer_lake_regular)),
            textAlign = TextAlign.Center,
            lineHeight = FONT_LINE_HEIGHT
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = PDSGlobal.space300),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Spacers at weight 1 on each side of the weight-8 text keep the text centered in the
            // middle 80% of the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = getFormattedTitle(),
                modifier = Modifier
                    .weight(8f)
                    .wrapContentHeight()
                    .semantics {
                        invisibleToUser()
                    },
                color = titleColor,
                fontSize = PDSGlobal.fontSize400,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // Uses the same 1:8:1 split as the text row above, so the illustration lines up with
            // the text and sits at the bottom center of its slot.
            PDSImageContainer(
                modifier = Modifier.weight(8f),
                drawable = com.dornerel.mcommerce.android.R.drawable.eoy_racipe,
                contentDescription = "",
                alignment = PDSImageAlignment.BOTTOM_CENTER
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Draws one recipe card as a clickable row. The background and the clip use the same rounded
 * shape. clickable comes after clip, so the press ripple stays inside the rounded corners.
 */
@Composable
fun FavoriteRecipeItem(
    item: YearEndReviewRecipe,
    imageWidthSize: Dp,
    imageHeightSize: Dp,
    categoryNameFontSize: TextToken.Size,
    onClick: (YearEndReviewRecipe) -> Unit,
    ) {
    // The whole card is announced as the recipe name, or as empty text when the name is null. The
    // inner name text is hidden so the name is not read twice.
    val accessibilityText = item.name.orEmpty()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = PDSGlobal.space200)
            .background(
                color = PDSTheme.colorBackgroundRaised,
                shape = RoundedCornerShape(PDSGlobal.space400)
            )
            .clip(shape = RoundedCornerShape(PDSGlobal.space400))
            .semantics { contentDescription = accessibilityText }
            .clickable { onClick(item) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Loads the image from the item.image string, which becomes empty when null, and crops it
        // with COVER to fill the fixed width and height from the caller.
        PDSImageContainer(
            modifier = Modifier.imageSize(imageWidthSize, imageHeightSize),
            drawable = item.image.orEmpty(),
            contentDescription = "",
            circular = false,
            fit = PDSImageFit.COVER
        )
        // Fills the row width left after the image and wraps the name to at most three lines.
        PDSText(
            text = buildAnnotatedString { append(item.name.orEmpty()) },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = PDSGlobal.space400, top = PDSGlobal.space100, end = PDSGlobal.space400)
                .semantics {
                    invisibleToUser()
                },
            color = TextToken.Color.NeutralHigh,
            size = categoryNameFontSize,
            maxLines = 3,
            textAlign = TextAlign.Start,
            weight = TextToken.Weight.SemiBold
        )
    }
}
/**
 * Builds "Find more in Meal Plans or Search" with the two destination names in bold. It is a plain
 * function rather than a composable, so it can also be called outside composition.
 */
fun getFormattedTitle() = buildAnnotatedString {
    append("Find more in ")
    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
        append("Meal Plans")
    }
    append(" or ")
    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
        append("Search")
    }
}

/**
 * Since no recipe list is passed, the let block in SetupUMAYearEndFavoriteRecipe is skipped, and
 * this preview composes no visible content.
 */
@Preview
@Composable
fun PreviewUMAYearEndFavoriteRecipe() {
    SetupUMAYearEndFavoriteRecipe(
        yearEndItem = YearEndItem(
            title = "Thanks for shopping with us and being part of our community!",
            subTitle = "subtitle"
        ),
        navigateToMealScreen = {  }
    )
}
