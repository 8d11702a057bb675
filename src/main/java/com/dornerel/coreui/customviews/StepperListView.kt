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
) : UMAStepperView(context, attrs, defStyleAttr)
