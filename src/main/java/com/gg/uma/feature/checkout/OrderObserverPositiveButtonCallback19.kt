/*
 * Bottom-sheet callback whose positive click runs the action held in a shared reference at click
 * time; negative does nothing.
 */
package com.gg.uma.feature.checkout

import com.gg.uma.widget.UmaAlertBottomSheetCallback
import kotlin.jvm.internal.Ref

class OrderObserverPositiveButtonCallback19(
    private val positiveButtonCallback: Ref.ObjectRef<Function0<Unit>>,
) : UmaAlertBottomSheetCallback {
    override fun onPositiveButtonClick() {
        positiveButtonCallback.element?.invoke()
    }

    override fun onNegativeButtonClick() {}
}
