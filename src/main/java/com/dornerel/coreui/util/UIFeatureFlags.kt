/*
 * Holds a process-wide mutable switch for dynamic fonts, off by default.
 */
package com.dornerel.coreui.util

object UIFeatureFlags {
    var dynamicFontEnabled = false
}
