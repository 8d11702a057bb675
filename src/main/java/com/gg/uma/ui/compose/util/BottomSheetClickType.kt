/*
 * Names which of the bottom sheet's three actions the user triggered.
 */
package com.gg.uma.ui.compose.util

enum class BottomSheetClickType {
    TOP_ACTION, BOTTOM_ACTION, CLOSE_ACTION,
}
