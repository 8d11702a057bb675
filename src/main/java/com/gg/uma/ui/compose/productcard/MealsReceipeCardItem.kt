/*
 * Builds one recipe card for a meals carousel. MealsReceipeCardItem turns the recipe UI model and
 * a feature flag into formatted strings, visibility flags and a card height, then hands them to
 * MealsReceipeCardItemConstraintLayout. The smaller composables and Modifier extensions supply the
 * dot, text labels, serving-count chip and sponsored badge. mealsReceipeCardConstraintSet places
 * those pieces by the layout ID constants declared here, so a child must carry the matching ID
 * string to be positioned.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintSet

import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import compose.PDSGlobal

/**
 * Each constant is the key passed to createRefFor in mealsReceipeCardConstraintSet; renaming one
 * without the matching layoutId on its child leaves that child unconstrained.
 */
const val MEALS_RECEIPE_CALORIES_LAYOUT_ID = "MEALS_RECEIPE_CALORIES_LAYOUT_ID"
const val MEALS_RECEIPE_COOKING_TIME_LAYOUT_ID = "MEALS_RECEIPE_COOKING_TIME_LAYOUT_ID"
const val MEALS_RECEIPE_DESCRIPTION_LAYOUT_ID = "MEALS_RECEIPE_DESCRIPTION_LAYOUT_ID"
const val MEALS_RECEIPE_DOT_SEPERATOR_LAYOUT_ID = "MEALS_RECEIPE_DOT_SEPERATOR_LAYOUT_ID"
const val MEALS_RECEIPE_IMAGE_LAYOUT_ID = "MEALS_RECEIPE_IMAGE_LAYOUT_ID"
const val MEALS_RECEIPE_ORIGINAL_PRICE_LAYOUT_ID = "MEALS_RECEIPE_ORIGINAL_PRICE_LAYOUT_ID"
const val MEALS_RECEIPE_PRICE_LAYOUT_ID = "MEALS_RECEIPE_PRICE_LAYOUT_ID"
const val MEALS_RECEIPE_ROOT_CONSTRAINT_LAYOUT_ID = "MEALS_RECEIPE_ROOT_CONSTRAINT_LAYOUT_ID"
const val MEALS_RECEIPE_SERVED_COUNT_LAYOUT_ID = "MEALS_RECEIPE_SERVED_COUNT_LAYOUT_ID"
const val MEALS_RECEIPE_SPONSORED_LAYOUT_ID = "MEALS_RECEIPE_SPONSORED_LAYOUT_ID"

/**
 * Resolves every string and visibility decision up front, so the layout composable only receives
 * ready values. A click anywhere on the card reports MEALS_CAROUSEL_CLICK together with the whole
 * recipe model.
 */
@Composable
fun MealsReceipeCardItem(
    mealsReceipeUiModel: MealsRecipeUiModel,
    isSponsoredLabelAvailable: Boolean = false,
    onClick: (OnClickRequestModel<*>) -> Unit
) {
    // Price and cooking-time texts are formatted from string resources using the model's values,
    // so localisation is finished before layout.
    val estimatedPrice = stringResource(
        R.string.recipes_estimation_price_per_serving, mealsReceipeUiModel.digitPrice
    )
    val basePrice = stringResource(
        R.string.recipes_original_price, mealsReceipeUiModel.digitBasePrice
    )
    val contentCookTime = stringResource(
        R.string.cooking_time_content_desc, mealsReceipeUiModel.recipeTimeContentDesc()
    )
    // "Enabled" depends on the caller's parameter and only affects card height, while "visible"
    // depends on the model's isSponsored. Example: flag on, caller passes true, model isSponsored
    // false gives the taller card with no badge.
    val isSponsoredLabelEnabled = ProductCardFeatureFlag.isRemoveRecipeCardFieldsEnabled && isSponsoredLabelAvailable
    val isSponsoredLabelVisible = ProductCardFeatureFlag.isRemoveRecipeCardFieldsEnabled
            && mealsReceipeUiModel.isSponsored == true
    // The flag works inversely here: turning it on hides the time and calories fields.
    val isRecipeCardFieldsVisible = !ProductCardFeatureFlag.isRemoveRecipeCardFieldsEnabled

    // With the flag off, calories are hidden only when the value is exactly 0; 250 shows and null
    // does not hide it. In the null case caloriesLabel below stays null.
    val isCaloriesVisible = if (!ProductCardFeatureFlag.isRemoveRecipeCardFieldsEnabled) {
        (mealsReceipeUiModel.calories == null || mealsReceipeUiModel.calories != 0)
    } else {
        false
    }

    // Cooking time also needs a non-empty recipeTime string, so an empty or null time hides it
    // even with the flag off.
    val isCookingTimeVisible = !ProductCardFeatureFlag.isRemoveRecipeCardFieldsEnabled
            && mealsReceipeUiModel.recipeTime.isNotNullOrEmpty()

    // The label exists only for a non-null calorie count: the number is formatted by Utils first,
    // then inserted into the abbreviation resource; null passes through both lets unchanged.
    val caloriesLabel = mealsReceipeUiModel.calories
        ?.let { Utils.getFormattedNumber(it) }
        ?.let {
            stringResource(
                R.string.recipes_calories_abbreviation,
                it
            )
        }

    // A taller card is used when the sponsored label or the time/calories row can be shown
    val cardHeight = if (isSponsoredLabelEnabled || isRecipeCardFieldsVisible) {
        // With the flag off, isRecipeCardFieldsVisible is true, so the short height is used only
        // when the flag is on and the caller did not pass isSponsoredLabelAvailable.
        dimensionResource(id = R.dimen.recipe_item_with_sponsor_or_time_calories_height)
    } else {
        dimensionResource(id = R.dimen.recipe_item_height)
    }

    // Holds the fixed width, the chosen height and the click handler; the same modifier is applied
    // to both the Card and the inner box.
    val modifier = Modifier
        .width(dimensionResource(id = R.dimen.recipe_item_width))
        .height(cardHeight)
        .clickable {
            onClick(
                OnClickRequestModel(
                    clickType = ClickType.MEALS_CAROUSEL_CLICK, productModel = mealsReceipeUiModel
                )
            )
        }
    // Adds a margin_12 start padding so neighbouring cards in the carousel are spaced apart.
    Card(
        modifier = modifier.padding(start = dimensionResource(id = com.dornerel.andztp.R.dimen.margin_12)),
        shape = RoundedCornerShape(PDSGlobal.space300),
    ) {

        // mergeDescendants makes accessibility services read the card as one element described by
        // the model's content description.
        BoxWithConstraints(
            modifier = modifier
                .semantics(mergeDescendants = true) { contentDescription = mealsReceipeUiModel.getContentDesc() }
        ) {
            MealsReceipeCardItemConstraintLayout(
                mealsReceipeUiModel,
                estimatedPrice,
                basePrice,
                contentCookTime,
                caloriesLabel,
                isSponsoredLabelVisible,
                isCookingTimeVisible,
                isCaloriesVisible
            )
        }
    }
}

/**
 * Draws a filled circle of space100 size; with the default isVisible of false nothing is composed,
 * so callers must opt in.
 */
@Composable
fun DotSeperator(modifier: Modifier = Modifier, color: Color, isVisible: Boolean = false) {
    if (isVisible) {
        Canvas(
            modifier = modifier.size(PDSGlobal.space100)
        ) {
            drawCircle(color = color)
        }
    }
}

/**
 * Shared text label with the card's default colour, 12 size and semi-bold font; it emits nothing
 * unless isVisible is true, and long text is ellipsized after maxLines, two by default.
 */
@Composable
fun MealsReceipeCardLabel(
    label: String = "",
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
    textColor: Color = colorResource(R.color.recipe_text_color),
    textSize: TextUnit = dimensionResource(id = com.dornerel.andztp.R.dimen.text_size_12).value.sp,
    fontFamily: FontFamily = Font(com.dornerel.andztp.R.font.nunito_sans_semi_bold).toFontFamily(),
    isVisible: Boolean = false,
    textDecoration: TextDecoration = TextDecoration.None,
) {
    if (isVisible) {
        Text(
            text = label,
            modifier = modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = TextStyle(
                color = textColor,
                fontSize = textSize,
                fontFamily = fontFamily,
                textDecoration = textDecoration
            )
        )
    }
}

/**
 * Rounds only the start corners, giving a chip that sits flush against the image's end side; the
 * vertical padding uses a border width for a thin band.
 */
fun Modifier.MealsReceipeServingCountModifier(color: Color): Modifier {
    return this
        .background(
            color = color,
            shape = RoundedCornerShape(
                topStart = PDSGlobal.space100, bottomStart = PDSGlobal.space100
            )
        )
        .padding(horizontal = PDSGlobal.space100, vertical = PDSGlobal.borderWidth100)
}

/**
 * Unlike the serving chip, all four corners are rounded, producing a fully enclosed pill for the
 * sponsored badge.
 */
fun Modifier.SponsoredModifier(color: Color): Modifier {
    return this
        .background(
            color = color,
            shape = RoundedCornerShape(
                topStart = PDSGlobal.space100,
                topEnd = PDSGlobal.space100,
                bottomEnd = PDSGlobal.space100,
                bottomStart = PDSGlobal.space100
            ),
        )
        .padding(horizontal = PDSGlobal.space200, vertical = PDSGlobal.space100)
}

/**
 * Stacks image, sponsored badge, description, price and the cooking-time row vertically, each
 * linked to the bottom of the previous one. The serving count overlays the image's top-start
 * corner, and the dot and calories follow cooking time on its row.
 */
fun mealsReceipeCardConstraintSet(): ConstraintSet {
    return ConstraintSet {
        val image = createRefFor(MEALS_RECEIPE_IMAGE_LAYOUT_ID)
        val servedCount = createRefFor(MEALS_RECEIPE_SERVED_COUNT_LAYOUT_ID)
        val sponsored = createRefFor(MEALS_RECEIPE_SPONSORED_LAYOUT_ID)
        val description = createRefFor(MEALS_RECEIPE_DESCRIPTION_LAYOUT_ID)
        val price = createRefFor(MEALS_RECEIPE_PRICE_LAYOUT_ID)
        val originalPrice = createRefFor(MEALS_RECEIPE_ORIGINAL_PRICE_LAYOUT_ID)
        val cookingTime = createRefFor(MEALS_RECEIPE_COOKING_TIME_LAYOUT_ID)
        val dotSeperator = createRefFor(MEALS_RECEIPE_DOT_SEPERATOR_LAYOUT_ID)
        val calories = createRefFor(MEALS_RECEIPE_CALORIES_LAYOUT_ID)

        constrain(image) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        constrain(servedCount) {
            top.linkTo(image.top)
            start.linkTo(image.start)
        }
        constrain(sponsored) {
            top.linkTo(image.bottom)
            start.linkTo(parent.start)
        }
        constrain(description) {
            top.linkTo(sponsored.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        constrain(price) {
            top.linkTo(description.bottom)
            start.linkTo(parent.start)
        }
        constrain(originalPrice) {
            // Baseline alignment keeps the original price on the same text line as the price even
            // if their font sizes differ.
            baseline.linkTo(price.baseline)
            start.linkTo(price.end)
        }
        constrain(cookingTime) {
            top.linkTo(price.bottom)
            start.linkTo(parent.start)
        }
        constrain(dotSeperator) {
            // Linking both top and bottom to cookingTime centres the dot vertically on that text.
            top.linkTo(cookingTime.top)
            bottom.linkTo(cookingTime.bottom)
            start.linkTo(cookingTime.end)
        }
        constrain(calories) {
            top.linkTo(cookingTime.top)
            start.linkTo(dotSeperator.end)
        }
    }
}

@Preview(showBackground = true, device = Devices.TABLET)
@Composable
fun MealsReceipeCardPreview() {
    MealsReceipeCardItem(MealsRecipeUiModel()) {}
}
