/*
 * Places an element below the consent text and links its end to the parent's end. Its start lines
 * up with the checkbox's start rather than the parent's start.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class ConsentTextCheckBoxConstraint
    (
    private val consentText: ConstrainedLayoutReference,
    private val checkBox: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(consentText.bottom)
        it.start.linkTo(checkBox.start)
        it.end.linkTo(it.parent.end)
    }
}
