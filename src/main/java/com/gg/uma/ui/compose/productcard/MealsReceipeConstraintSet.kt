/*
 * Lays out a meals recipe product card by creating a reference for each child from a fixed string
 * id and constraining it in the given scope. Image, served count, description, price and original
 * price use constraint objects defined elsewhere, and the later ones chain off earlier references.
 * Cooking time, dot separator and calories form a bottom row, and the sponsored label sits at the
 * bottom too.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstraintSetScope
import compose.PDSGlobal

/**
 * Because it implements the function type, the object can be passed wherever a
 * (ConstraintSetScope) -> Unit is expected.
 */
internal object MealsReceipeConstraintSet : (ConstraintSetScope) -> Unit {

    override fun invoke(scope: ConstraintSetScope) {

        // These ids must equal the layoutId strings on the card's children for the constraints to
        // apply to them.
        val root = scope.createRefFor(id = "MEALS_RECEIPE_ROOT_CONSTRAINT_LAYOUT_ID")
        val image = scope.createRefFor(id = "MEALS_RECEIPE_IMAGE_LAYOUT_ID")
        val description = scope.createRefFor(id = "MEALS_RECEIPE_DESCRIPTION_LAYOUT_ID")
        val price = scope.createRefFor(id = "MEALS_RECEIPE_PRICE_LAYOUT_ID")
        val originalPrice = scope.createRefFor(id = "MEALS_RECEIPE_ORIGINAL_PRICE_LAYOUT_ID")
        val servedCount = scope.createRefFor(id = "MEALS_RECEIPE_SERVED_COUNT_LAYOUT_ID")
        val timeLeft = scope.createRefFor(id = "MEALS_RECEIPE_COOKING_TIME_LAYOUT_ID")
        val dotSeperator = scope.createRefFor(id = "MEALS_RECEIPE_DOT_SEPERATOR_LAYOUT_ID")
        val calories = scope.createRefFor(id = "MEALS_RECEIPE_CALORIES_LAYOUT_ID")
        val sponsored = scope.createRefFor(id = "MEALS_RECEIPE_SPONSORED_LAYOUT_ID")

        scope.constrain(image, MealsReceipeImageConstraint)
        scope.constrain(servedCount, MealsReceipeCardRightConstraints)
        scope.constrain(description, MealsReceipeCardDescriptionConstraints(image))
        scope.constrain(price, MealsReceipeCardPriceConstraints(description))
        scope.constrain(originalPrice, MealsReceipeCardTrailingConstraints(price))

        scope.constrain(timeLeft) {

            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start, margin = PDSGlobal.space300)
        }

        scope.constrain(dotSeperator) {

            // Linking both top and bottom to the cooking time vertically centres the dot on that
            // text.
            top.linkTo(timeLeft.top)
            bottom.linkTo(timeLeft.bottom)
            start.linkTo(timeLeft.end, margin = PDSGlobal.space200)
            end.linkTo(calories.start)
        }

        scope.constrain(calories) {

            bottom.linkTo(parent.bottom)
            start.linkTo(dotSeperator.end, margin = PDSGlobal.space200)
        }

        scope.constrain(sponsored) {

            bottom.linkTo(parent.bottom)
            // Shares the start edge of the description, so the two are left-aligned.
            start.linkTo(description.start)
        }

        scope.constrain(root, MealsReceipeCardRootConstraints)
    }
}
