/*
 * Builds the constraint block for the review rating on a product card, choosing what it sits under
 * from the same flags that decide which tag rows are shown. Two anchors are worked out first, then
 * applied. Top and start follow the same priority, except that a visible product variant overrides
 * the top anchor only. Visibility depends solely on isReviewRatingVisible; the other flags only
 * move it.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class ReviewRatingConstraint(
    private val isReviewRatingVisible: Boolean,
    private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
    private val sizePrepTimeMtoTagWrapperRef: ConstrainedLayoutReference,
    private val isSizeTagAndSnapPrepTagFFisEnabled: Boolean,
    private val isToDisplaySnap: Boolean,
    private val snapSingleLineLabelRef: ConstrainedLayoutReference,
    private val isToDisplayPrepTime: Boolean,
    private val prepTimeSingleLineLabelRef: ConstrainedLayoutReference,
    private val productNameRef: ConstrainedLayoutReference,
    private val isProductVariantVisible: Boolean,
    private val baseVariantRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            visibility =
                when (isReviewRatingVisible) {
                    true ->
                        Visibility.Visible

                    else ->
                        Visibility.Gone
                }
            // Anchor to the size/prep-time wrapper if shown, else the snap or prep-time label, else the product name.
            val topAnchor =
                when (isToDisplaySizePrepTimeMtoWrapperComponent) {
                    true ->
                        sizePrepTimeMtoTagWrapperRef.bottom

                    else -> {
                        // Snap is checked before prep time, so with the flag on and both
                        // isToDisplaySnap and isToDisplayPrepTime true, the rating goes under
                        // snapSingleLineLabelRef. With the flag off, both are ignored and it falls
                        // back to the product name.
                        when {
                            isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap ->
                                snapSingleLineLabelRef.bottom

                            isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime ->
                                prepTimeSingleLineLabelRef.bottom

                            else ->
                                productNameRef.bottom
                        }
                    }
                }
            // Uses the same priority as topAnchor, so the rating's start edge lines up with
            // whichever element it is placed under.
            val startAnchor =
                when (isToDisplaySizePrepTimeMtoWrapperComponent) {
                    true ->
                        sizePrepTimeMtoTagWrapperRef.start

                    else -> {
                        when {
                            isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap ->
                                snapSingleLineLabelRef.start

                            isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime ->
                                prepTimeSingleLineLabelRef.start

                            else ->
                                productNameRef.start
                        }
                    }
                }
            // A visible variant puts the rating under baseVariantRef while start still comes from
            // startAnchor. For example, when the wrapper is shown, the rating sits under the
            // variant but is aligned to the wrapper's start. If the chosen top anchor is Gone,
            // goneMargin drops the gap to space0.
            when (isProductVariantVisible) {
                true ->
                    top.linkTo(
                        anchor =
                            baseVariantRef.bottom,
                        margin =
                            PDSGlobal.space100,
                        goneMargin =
                            PDSGlobal.space0,
                    )

                else ->
                    top.linkTo(
                        anchor =
                            topAnchor,
                        margin =
                            PDSGlobal.space100,
                        goneMargin =
                            PDSGlobal.space0,
                    )
            }
            start.linkTo(
                anchor =
                    startAnchor,
            )
            width = Dimension.wrapContent
        }
    }
}
