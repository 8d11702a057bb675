package com.dornerel.coreui.pantry.components.bottomnavigation

/**
 * Enum class for `PDSBottomNavigationItem` label position.
 * This enum represents different label position for the PDS bottom navigation item.
 * The two label position are:
 * 1. `BOTTOM`: Used to show the label at the bottom of icon.
 * 2. `SIDE`: Used to show the label beside the icon.
 */
enum class PDSBottomNavigationItemLabelPosition {

    /**
     * `BOTTOM` label position for the navigation item.
     * Shows the label at the bottom of the item.
     */
    BOTTOM,

    /**
     * `SIDE` label position for the navigation item.
     * Shows the label beside the item.
     */
    SIDE
}
