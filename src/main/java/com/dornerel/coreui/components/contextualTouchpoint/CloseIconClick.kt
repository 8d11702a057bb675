/*
 * Click handler that forwards each call to the supplied close callback and adds no state of its
 * own.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class CloseIconClick
    (
    private val onCloseIconClick: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onCloseIconClick.invoke()
    }
}
