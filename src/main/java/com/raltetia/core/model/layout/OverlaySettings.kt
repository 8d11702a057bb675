/*
 * Holds overlay options as one required flag, allowBackdropToClose.
 */
package com.raltetia.core.model.layout

data class OverlaySettings(
    val allowBackdropToClose: Boolean,
)
