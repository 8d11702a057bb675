package com.dornerel.coreui.pantry.components.snackbar

/**
 * Pantry Snack Bar Alignment
 */
enum class PDSSnackbarAlignment {
    /**
     * Only two placements are defined; callers cannot request a bottom alignment.
     */
    TOP,
    MIDDLE,
}
