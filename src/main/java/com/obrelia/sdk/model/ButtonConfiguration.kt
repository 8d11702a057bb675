/*
 * Describes a button; label and hint stay mutable, and isVisible defaults false.
 */
package com.obrelia.sdk.model

data class ButtonConfiguration(val id: String?, val type: ButtonType, var label: String?, var hint: String?, val isVisible: Boolean = false)
