/*
 * Builds the constraint block for a child placed just after snapSingleLineLabelRef, shown only
 * when the flag, isToDisplaySnap and isToDisplayPrepTime are all true.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class SnapSingleLineLabelConstraint(
    private val isSizeTagAndSnapPrepTagFFisEnabled: Boolean,
    private val isToDisplaySnap: Boolean,
    private val isToDisplayPrepTime: Boolean,
    private val snapSingleLineLabelRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // All three must hold: snap shown without prep time, for example, leaves it Gone.
            visibility =
                when (
                    isSizeTagAndSnapPrepTagFFisEnabled &&
                        isToDisplaySnap &&
                        isToDisplayPrepTime
                ) {
                    true ->
                        Visibility.Visible

                    else ->
                        Visibility.Gone
                }
            // Linking top and bottom to the reference's own top and bottom centers it vertically
            // on snapSingleLineLabelRef, so it stays level with that label.
            top.linkTo(
                anchor =
                    snapSingleLineLabelRef.top,
            )
            bottom.linkTo(
                anchor =
                    snapSingleLineLabelRef.bottom,
            )
            start.linkTo(
                anchor =
                    snapSingleLineLabelRef.end,
                margin =
                    PDSGlobal.space100,
            )
        }
    }
}
