/*
 * Lists the two sheet heading alignments: left and center.
 */
package com.dornerel.coreui.pantry.components.sheet

enum class PDSSheetHeadingAlignment {
    LEFT,
    CENTER
}
