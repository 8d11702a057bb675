/*
 * Dismiss callback that clears the shared tooltip Ref, so every holder of that Ref sees null
 * afterwards.
 */
package com.gg.uma.feature.dashboard

import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import kotlin.jvm.internal.Ref

internal class DugCheckInDismissAction (
    private val dugCheckInTooltipPopup: Ref.ObjectRef<TooltipPopup?>
): () -> Unit {
    override fun invoke(){
        dugCheckInTooltipPopup.element = null
    }
}
