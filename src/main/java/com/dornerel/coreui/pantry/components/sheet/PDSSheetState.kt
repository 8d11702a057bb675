/*
 * Lists the sheet states: open, closed, and none.
 */
package com.dornerel.coreui.pantry.components.sheet

enum class PDSSheetState { OPEN, CLOSED, NONE }
