/*
 * Places the rating-review element in the image's bottom end corner, its bottom edge 5dp above the
 * image's bottom and its end aligned with the image's end.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class WineRecycleViewRatingConstraint(private val imageRef: ConstrainedLayoutReference) :
    ((ConstrainScope) -> Unit) {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            bottom.linkTo(imageRef.bottom, margin = 5.dp)
            end.linkTo(imageRef.end)
        }
    }
}
