/*
 * Holds fixed text strings for the payments card UI.
 */
package com.gg.uma.feature.checkout.ui

object PaymentsCardUIHelper {
    const val TXT_EMPTY_STRING: String = ""
    const val TXT_REMOVE_FRESH_PASS: String = "remove FreshPass."
    const val TXT_REMOVE_SUBSTITUTIONS: String = "remove substitutions."
}
