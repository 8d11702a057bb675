package com.dornerel.coreui.customviews

/**
 *  This listener used to get to inform user clicked select weight
 */
interface SelectWeightListener {
    /**
     * Called when the select weight control is clicked.
     */
    fun onClicked()
}
