package com.dornerel.pharmacy.util

/**
 * A sealed class that represents different states for placeholder visibility in a custom text field,
 * such as a focused state, empty state, or a state with text.
 *
 * This is used to model different UI behaviors or placeholder visibility depending on the state
 * of the text field.
 */
sealed class PlaceHolderVisibilityState {
    /**
     * Object representing the state of the placeholder when the TextField is focused or contains text.
     */
    object FocusedOrWithText : PlaceHolderVisibilityState()

    /**
     * Object representing the state of the placeholder when the TextField is not focused and contains no text.
     */
    object EmptyState : PlaceHolderVisibilityState()
}
