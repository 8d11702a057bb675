package com.gg.uma.common.container

/**
 * Screens of the new checkout flow
 */
enum class NewCheckoutScreens {
    /**
     * Reordering entries changes their ordinal values.
     */
    NEW_CONFIRMATION_SCREEN,
    SLOT_SELECTION_SCREEN, CHECKOUT_SCREEN
}
