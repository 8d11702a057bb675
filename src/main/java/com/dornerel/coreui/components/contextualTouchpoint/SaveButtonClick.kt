/*
 * Click handler that forwards each call to the supplied save callback and adds no state of its
 * own.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class SaveButtonClick
    (
    private val onSaveButtonClick: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onSaveButtonClick.invoke()
    }
}
