/*
 * Lists the two sheet variants: modal and interactive.
 */
package com.dornerel.coreui.pantry.components.sheet

enum class PDSSheetVariant { MODAL, INTERACTIVE }
