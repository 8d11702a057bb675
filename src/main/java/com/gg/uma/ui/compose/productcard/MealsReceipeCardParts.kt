/*
 * Builds the recipe card in pieces that a constraint set arranges: each image and label here is
 * tagged with a layout id and placed by that id, not by composition order. The box-level entry
 * hands its arguments to the card's content builder and runs it in the box's scope. The upper and
 * lower pieces turn model fields into labels and decide each label's visibility from flags and
 * empty strings.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * The recipe card's content laid out in its constraint set, filling the card's box.
 */
@Composable
internal fun BoxWithConstraintsScope.MealsReceipeCardItemConstraintLayout(
    mealsReceipeUiModel: MealsRecipeUiModel?,
    recipesEstimationPriceContentDesc: String,
    recipeOriginalPriceContentDesc: String,
    cookingTimeContentDesc: String,
    calories: String?,
    showSponsoredLabel: Boolean,
    isCookingTimeAvailable: Boolean,
    isCaloriesAvailable: Boolean,
) {
    // The content builder returns a function of the box scope, and invoking it with this box
    // applies it here. Null calories become an empty string before being passed on.
    MealsReceipeCardItemContent(
        modifier = Modifier,
        mealsReceipeUiModel = mealsReceipeUiModel,
        recipesEstimationPriceContentDesc = recipesEstimationPriceContentDesc,
        recipeOriginalPriceContentDesc = recipeOriginalPriceContentDesc,
        cookingTimeContentDesc = cookingTimeContentDesc,
        isCookingTimeAvailable = isCookingTimeAvailable,
        isCaloriesAvailable = isCaloriesAvailable,
        calories = calories.orEmpty(),
        showSponsoredLabel = showSponsoredLabel
    ).invoke(this)
}

/**
 * The upper part of the recipe card: the recipe image with its serving count on it, the recipe
 * name, and the calories and sponsored labels when they are shown. Each piece carries the layout id
 * the card's constraint set places.
 */
@Composable
internal fun MealsReceipeCard(
    mealsRecipeUiModel: MealsRecipeUiModel?,
    isCaloriesAvailable: Boolean,
    calories: String,
    showSponsoredLabel: Boolean,
) {
    // Width fills the card while the height comes from the recipe_item_width dimension resource;
    // COVER crops the image to that box.
    PDSImageContainer(
        modifier = Modifier
            .layoutId(MEALS_RECEIPE_IMAGE_LAYOUT_ID)
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.recipe_item_width)),
        source = mealsRecipeUiModel?.image,
        contentDescription = null,
        fit = PDSImageFit.COVER
    )
    // Visibility follows servingsCount while the text comes from serving, so the two fields are
    // read separately; the white styling suits a label drawn on the image.
    MealsReceipeCardLabel(
        label = mealsRecipeUiModel?.serving.orEmpty(),
        modifier = Modifier
            .layoutId(MEALS_RECEIPE_SERVED_COUNT_LAYOUT_ID)
            .MealsReceipeServingCountModifier(Color.White),
        maxLines = 1,
        isVisible = mealsRecipeUiModel?.servingsCount != null
    )
    // Always visible and up to two lines; a null name gives an empty label rather than removing
    // it.
    MealsReceipeCardLabel(
        label = mealsRecipeUiModel?.name.orEmpty(),
        modifier = Modifier.layoutId(MEALS_RECEIPE_DESCRIPTION_LAYOUT_ID),
        maxLines = 2,
        isVisible = true
    )
    // Needs both the availability flag and a non-empty string, so a set flag with no calorie text
    // still hides the label.
    MealsReceipeCardLabel(
        label = calories,
        modifier = Modifier.layoutId(MEALS_RECEIPE_CALORIES_LAYOUT_ID),
        maxLines = 1,
        isVisible = isCaloriesAvailable && calories.isNotEmpty()
    )
    // The text is the app's sponsored string resource; visibility rests only on
    // showSponsoredLabel.
    MealsReceipeCardLabel(
        label = stringResource(id = R.string.sponsored),
        modifier = Modifier
            .layoutId(MEALS_RECEIPE_SPONSORED_LAYOUT_ID)
            .SponsoredModifier(Color.White),
        maxLines = 1,
        isVisible = showSponsoredLabel
    )
}

/**
 * The lower part of the recipe card: the estimated price per serving, the original price struck
 * through, and the cooking time after a dot when it is known.
 */
@Composable
internal fun MealsReceipeFooter(
    recipesEstimationPriceContentDesc: String,
    recipeOriginalPriceContentDesc: String,
    cookingTimeContentDesc: String,
    isCookingTimeAvailable: Boolean,
) {
    // Read once from resources and used only for the dot separator.
    val textColor = colorResource(R.color.recipe_text_color)
    // The text shown is the string passed in as the price description; an empty string hides the
    // label.
    MealsReceipeCardLabel(
        label = recipesEstimationPriceContentDesc,
        modifier = Modifier.layoutId(MEALS_RECEIPE_PRICE_LAYOUT_ID),
        maxLines = 1,
        isVisible = recipesEstimationPriceContentDesc.isNotEmpty()
    )
    // Same rule as the price, with a space100 start gap and a line through, so it reads as the old
    // price next to the estimate.
    MealsReceipeCardLabel(
        label = recipeOriginalPriceContentDesc,
        modifier = Modifier
            .layoutId(MEALS_RECEIPE_ORIGINAL_PRICE_LAYOUT_ID)
            .padding(start = PDSGlobal.space100),
        maxLines = 1,
        isVisible = recipeOriginalPriceContentDesc.isNotEmpty(),
        textDecoration = TextDecoration.LineThrough
    )
    // This label and the dot below share isCookingTimeAvailable, so the dot never shows without a
    // cooking time beside it.
    MealsReceipeCardLabel(
        label = cookingTimeContentDesc,
        modifier = Modifier.layoutId(MEALS_RECEIPE_COOKING_TIME_LAYOUT_ID),
        maxLines = 1,
        isVisible = isCookingTimeAvailable
    )
    DotSeperator(
        modifier = Modifier.layoutId(MEALS_RECEIPE_DOT_SEPERATOR_LAYOUT_ID),
        color = textColor,
        isVisible = isCookingTimeAvailable
    )
}
