package com.gg.uma.feature.shoppinglist.utils

/**
 * Tells a bottom-sheet listener whether the user tapped an action or dismissed the modal.
 */
enum class ShoppingListBottomSheetClickType {
    SELECT_ACTION, // This types representing user hit on any bottom sheet actions
    CLOSE_ACTION // This representing user close the modal
}
