package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet

/**
 * The add-to-list stepper of the product rows: the UMA stepper, with its own type so that the rows' bindings and the
 * "addButtonLabel" binding adapter tell it apart from the add-to-cart one. Its callers set moduleType 2, the list.
 */
class StepperListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UMAStepperView(context, attrs, defStyleAttr) {

    /**
     * Set by the product rows' bindings: true makes this stepper count the list (moduleType 2),
     * false the cart (moduleType 1).
     */
    var canAddToList: Boolean
        get() = moduleType == 2
        set(value) {
            moduleType = if (value) 2 else 1
        }
}
