/*
 * Builds the ConstraintSet for one item of the wine list: the image is placed against the parent,
 * the rating-review and title are positioned from the image's reference, and the root fills its
 * parent.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstraintSet

val wineRecycleViewConstraintSet = ConstraintSet {
    val root = createRefFor("WINE_RV_ROOT_CONSTRAINT_LAYOUT_ID")
    val image = createRefFor("WINE_RV_IMAGE_LAYOUT_ID")
    val ratingReview = createRefFor("WINE_RV_RATING_REVIEW_LAYOUT_ID")
    val title = createRefFor("WINE_RV_TITLE_LAYOUT_ID")

    constrain(image, WineRecycleViewImageConstraint)
    constrain(ratingReview, WineRecycleViewRatingConstraint(image))
    constrain(title, WineRecycleViewTitleConstraint(image))
    constrain(root, WineRecycleViewRootConstraint)
}
