package com.dornerel.coreui.pantry.components.bottomnavigation

/**
 * Enum class for `PDSBottomNavigationItem` color.
 * This enum represents different color options for the PDS bottom navigation item.
 * The two color options are:
 * 1. `NEUTRAL`
 * 2. `PRIMARY`
 */

enum class PDSBottomNavigationItemColor {

    /**
     * `NEUTRAL` color for the navigation item.
     */
    NEUTRAL,
    /**
     * `PRIMARY` color for the navigation item.
     */
    PRIMARY

}
