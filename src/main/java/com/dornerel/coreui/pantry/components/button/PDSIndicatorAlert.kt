package com.dornerel.coreui.pantry.components.button

/**
 * An alert badge on an icon button, showing a count such as "12" or "99+".
 */
data class PDSIndicatorAlert(val count: String)
