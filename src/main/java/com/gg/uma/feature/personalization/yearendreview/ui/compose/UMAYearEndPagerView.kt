/*
 * Runs the year-end review as a horizontal pager of slides. SetupYearEndPager owns the pager state
 * and paints the current slide's background colour on the screen and the status bar. It stacks the
 * pager under an overlay that holds the close button and the previous/next controls. AddViewPager
 * puts a segmented progress row above the pager and picks each page's composable from its
 * slideName. The file-level analyticsTag is written while SetupYearEndPager composes and is read
 * when close is clicked, so close reports the tag of the page that was last composed. Each new
 * current page triggers trackScreenLoad with a 1-based page number.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.semantics
import com.gg.uma.feature.personalization.yearendreview.getColor
import com.gg.uma.feature.personalization.yearendreview.model.YearEndItem
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewFavouriteProduct
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewRecipe
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.CustomAisleObject
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.gg.uma.feature.personalization.yearendreview.ICON_ARROW_LEFT
import com.gg.uma.feature.personalization.yearendreview.PREVIOUS_SCREEN
import compose.PDSGlobal
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import com.gg.uma.feature.personalization.yearendreview.ICON_ARROW_RIGHT
import com.gg.uma.feature.personalization.yearendreview.NEXT_SCREEN
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import androidx.compose.foundation.layout.fillMaxWidth
import com.gg.uma.feature.personalization.yearendreview.CLOSE_BUTTON
import com.gg.uma.feature.personalization.yearendreview.ICON_CLOSE
import com.gg.uma.feature.personalization.yearendreview.getIconColor
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Tab
import androidx.compose.material3.PrimaryTabRow
import com.gg.uma.feature.personalization.yearendreview.getIndicatorColor
import androidx.compose.foundation.pager.HorizontalPager
import kotlinx.coroutines.launch
import androidx.compose.runtime.getValue
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Holds a reusable composable lambda with no content.
 */
object ComposableSingletonsUMAYearEndPagerView {
    // Empty composable content
    internal var `lambda-1`: @Composable (() -> Unit) =
        composableLambdaInstance(
            602968780,
            false,
        ) @Composable { } as @Composable (() -> Unit)
}

// Analytics tag of the slide currently shown, reported on close and screen load
private var analyticsTag = ""

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SetupYearEndPager(
    close: (String) -> Unit,
    listOfSlides: List<YearEndItem>,
    firstName: String = "",
    currentYearSavings: Double = 0.0,
    yearEndFavoriteCategory: ArrayList<CustomAisleObject>? = null,
    yearEndReviewFavouriteProduct: YearEndReviewFavouriteProduct? = null,
    yearEndReviewFavouriteProductFallback: YearEndReviewFavouriteProduct? = null,
    yearEndReviewFavouriteAisle: AisleObject? = null,
    yearEndReviewRecipeList: List<YearEndReviewRecipe>? = null,
    setStatusBarColor: (Int) -> Unit,
    navigateToNextScreen: (String, Int, String) -> Unit,
    trackScreenLoad: (Int, String) -> Unit,
    navigateToMealScreen: (String) -> Unit
) {
    val totalPages = listOfSlides.size
    // The page count comes from the list size read at composition.
    val state = rememberPagerState {
        totalPages
    }
    val coroutineScope = rememberCoroutineScope()
    val source = remember { MutableInteractionSource() }
    // True only on the final index, for example index 4 of 5 slides. The overlay uses it to hide
    // the next button.
    val isLastPage = state.currentPage == totalPages - 1
    // The colour is worked out again on every recomposition. setStatusBarColor is called during
    // composition each time, not from an effect, so the status bar follows the colour of the
    // current page.
    val screenColor = listOfSlides[state.currentPage].backgroundColor.getColor()
    setStatusBarColor(screenColor.toArgb())

    // The pager is placed first and the overlay second, so the overlay's edge strips and buttons
    // sit on top and receive touches over the slide.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(screenColor)
            .semantics(mergeDescendants = false) {},
        contentAlignment = Alignment.TopStart
    ) {
        AddViewPager(
            state = state,
            listOfSlides = listOfSlides,
            firstName = firstName,
            tabTitles = listOfSlides.map { it.slideName.orEmpty() },
            screenColor = screenColor,
            currentYearSavings = currentYearSavings,
            navigateToNextScreen = navigateToNextScreen,
            yearEndFavoriteCategory = yearEndFavoriteCategory,
            yearEndReviewFavouriteProduct = yearEndReviewFavouriteProduct,
            yearEndReviewFavouriteProductFallback = yearEndReviewFavouriteProductFallback,
            yearEndReviewFavouriteAisle = yearEndReviewFavouriteAisle,
            yearEndReviewRecipeList = yearEndReviewRecipeList,
            navigateToMealScreen = navigateToMealScreen
        )
        AddOverlay(
            close = close,
            state = state,
            scope = coroutineScope,
            totalPages = totalPages,
            source = source,
            isLastPage = isLastPage,
            screenColor = screenColor
        )
    }

    // A missing tag is stored as "". The value is written before the effect below runs, because
    // effects run after composition. So the tag reported there belongs to the same current page.
    analyticsTag = listOfSlides[state.currentPage].analyticsTag ?: ""

    // Keyed on currentPage, so the effect runs for the first page as trackScreenLoad(1, tag) and
    // again after each page change.
    LaunchedEffect(state.currentPage) {
        trackScreenLoad(state.currentPage + 1, analyticsTag)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun AddOverlay(
    close: (String) -> Unit,
    state: PagerState,
    scope: CoroutineScope,
    totalPages: Int,
    source: MutableInteractionSource,
    isLastPage: Boolean,
    screenColor: Color
) {
    // The close row sits on top. Below it, a row fills the rest of the screen with tap strips
    // pushed to the left and right edges by SpaceBetween.
    Column(
        modifier = Modifier
    ) {
        AddCloseButton(close, screenColor)
        Row(
            modifier = Modifier
                .fillMaxSize()
                .semantics(mergeDescendants = false) {},
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // On the first page, a Spacer of the same width as the back strip takes its place, so
            // SpaceBetween still pushes the next strip to the right edge.
            if (state.currentPage != 0) {
                AddNavigationButton(
                    source = source,
                    state = state,
                    scope = scope,
                    totalPages = totalPages,
                    isPrevious = true,
                    contentDescription = stringResource(id = PREVIOUS_SCREEN),
                    icon = ICON_ARROW_LEFT
                )
            } else {
                Spacer(modifier = Modifier.width(PDSGlobal.sizeWidthMinW1100))
            }
            if (!isLastPage) {
                AddNavigationButton(
                    source = source,
                    state = state,
                    scope = scope,
                    totalPages = totalPages
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun AddNavigationButton(
    source: MutableInteractionSource,
    state: PagerState,
    scope: CoroutineScope,
    totalPages: Int,
    isPrevious: Boolean = false,
    contentDescription: String = stringResource(NEXT_SCREEN),
    icon: Int = ICON_ARROW_RIGHT
) {
    // The whole full-height strip is clickable with no ripple, because indication is null. Tapping
    // anywhere along that edge turns the page, and so does the icon button. Both buttons share one
    // interaction source.
    Column(
        modifier = Modifier
            .width(PDSGlobal.sizeWidthMinW1100)
            .fillMaxHeight()
            .clickable(
                interactionSource = source,
                onClick = {
                    changePage(state, isPrevious, scope, totalPages)
                },
                indication = null
            )
            .background(Color.Transparent, RectangleShape)
            .semantics(mergeDescendants = false) {},
    ) {
        // The weighted Spacer pushes the icon button to the bottom of the strip, above space1000
        // of padding.
        Spacer(modifier = Modifier.weight(1f))
        PDSIconButton(
            onClick = {
                changePage(state, isPrevious, scope, totalPages)
            },
            buttonColor = PDSButtonColor.NEUTRAL,
            buttonSize = PDSButtonSize.LARGE,
            variant = PDSButtonVariant.FILLED,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = PDSGlobal.space1000),
            content = {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = contentDescription
                )
            }
        )
    }
}

@Composable
private fun AddCloseButton(close: (String) -> Unit, screenColor: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PDSGlobal.space500)
            .semantics(mergeDescendants = false) {},
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        PDSIconButton(
            onClick = {
                close(analyticsTag)
            },
            buttonColor = PDSButtonColor.NEUTRAL,
            buttonSize = PDSButtonSize.LARGE,
            variant = PDSButtonVariant.TRANSPARENT,
            content = {
                Icon(
                    painter = painterResource(id = ICON_CLOSE),
                    contentDescription = stringResource(id = CLOSE_BUTTON),
                    tint = getIconColor(screenColor)
                )
            }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun AddTabIndicator(state: PagerState, tabTitles: List<String>, screenColor: Color) {
    PrimaryTabRow(
        selectedTabIndex = state.currentPage,
        modifier = Modifier
            .fillMaxWidth()
            .height(PDSGlobal.sizeHeight20)
            .semantics(mergeDescendants = false) {},
        containerColor = screenColor,
        contentColor = Color.Transparent,
        divider = {}
    ) {
        tabTitles.forEachIndexed { index, _ ->
            Tab(
                selected = state.currentPage == index,
                onClick = { },
                modifier = Modifier
                    .padding(PDSGlobal.space50)
                    .background(
                        if (index <= state.currentPage) getIconColor(screenColor)
                        else getIndicatorColor(screenColor)
                    )
                    .semantics(mergeDescendants = false) {}
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun AddViewPager(
    state: PagerState,
    listOfSlides: List<YearEndItem>,
    firstName: String = "",
    tabTitles: List<String>,
    screenColor: Color,
    currentYearSavings: Double = 0.0,
    navigateToNextScreen: (String, Int, String) -> Unit,
    yearEndFavoriteCategory: ArrayList<CustomAisleObject>? = null,
    yearEndReviewFavouriteProduct: YearEndReviewFavouriteProduct? = null,
    yearEndReviewFavouriteProductFallback: YearEndReviewFavouriteProduct? = null,
    yearEndReviewFavouriteAisle: AisleObject? = null,
    yearEndReviewRecipeList: List<YearEndReviewRecipe>? = null,
    navigateToMealScreen: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics(mergeDescendants = false) {}
    ) {
        AddTabIndicator(state, tabTitles, screenColor)
        HorizontalPager(
            state = state,
            modifier = Modifier
                .fillMaxSize()
                .semantics(mergeDescendants = false) {}
        ) { page ->
            val item = listOfSlides[page]
            // A slideName that matches no branch, or a null one, renders an empty page. That page
            // still counts toward totalPages and still gets a progress segment.
            when (item.slideName) {
                "welcome" -> {
                    SetupYearEndWelcomeView(item, firstName)
                }

                "loyaltySavingsHigh", "loyaltySavingsMedium", "loyaltySavingsLow" -> {
                    SetupUMAYearEndLoyaltySavings(item, currentYearSavings)
                }

                "sustainability" -> {
                    SetupUMAYearEndSustainability(item)
                }

                "transitional" -> {
                    SetupUMAYearEndTransitionalView(item)
                }

                "thankyou" -> {
                    // The thank-you slides receive their page index and navigateToNextScreen. The
                    // false or true argument picks the normal or the fallback variant, the same
                    // way as for the product and recipe slides below.
                    SetupUMAYearEndThankYou(item, false, page, navigateToNextScreen)
                }

                "thankyouFallback" -> {
                    SetupUMAYearEndThankYou(item, true, page, navigateToNextScreen)
                }

                "topAisle" -> {
                    SetupUMAYearEndTopAisles(item, yearEndFavoriteCategory)
                }

                "favoriteProduct" -> {
                    SetupUMAYearEndFavoriteProduct(
                        item,
                        yearEndReviewFavouriteProduct,
                        false
                    )
                }

                "favoriteProductFallback" -> {
                    SetupUMAYearEndFavoriteProduct(
                        item,
                        yearEndReviewFavouriteProductFallback,
                        true
                    )
                }

                "favoriteRecipe" -> {
                    SetupUMAYearEndFavoriteRecipe(item, navigateToMealScreen, yearEndReviewRecipeList, false)
                }

                "favoriteRecipeFallback" -> {
                    SetupUMAYearEndFavoriteRecipe(item, navigateToMealScreen, yearEndReviewRecipeList, true)
                }

                "favoriteAisle" -> {
                    SetupUMAYearEndFavoriteAisle(item, yearEndReviewFavouriteAisle)
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
fun changePage(
    state: PagerState,
    previous: Boolean = true,
    coroutineScope: CoroutineScope,
    totalPages: Int
) {
    coroutineScope.launch {
        if (previous && state.currentPage > 0) {
            state.scrollToPage(state.currentPage - 1)
        } else if (!previous && state.currentPage < totalPages) {
            state.scrollToPage(state.currentPage + 1)
        }
    }
}

@Composable
fun LoadLottieByStringName(fileName: String? = null, animateLoop: String? = null,
                           modifier: Modifier? = null) {
    if(fileName != null) {
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset(fileName))
        LottieAnimation(
            composition = composition,
            modifier = modifier ?: Modifier,
            iterations = if (animateLoop == "true") LottieConstants.IterateForever else 1,
            contentScale = ContentScale.FillBounds
        )
    }
}
