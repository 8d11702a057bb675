/*
 * Holds a bottom sheet's single setting: whether the backdrop may close it.
 */
package com.raltetia.core.model.layout

data class BottomSheetSettings(
    val allowBackdropToClose: Boolean,
)
