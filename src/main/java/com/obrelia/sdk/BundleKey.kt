/*
 * Module-internal key strings ERROR, WIDGET_ID and RESULT, each equal to its own name.
 */
package com.obrelia.sdk

internal object BundleKey {
    const val ERROR = "ERROR"
    const val WIDGET_ID = "WIDGET_ID"
    const val RESULT = "RESULT"
}
