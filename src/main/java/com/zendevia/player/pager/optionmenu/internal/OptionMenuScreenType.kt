/*
 * Enumerates the two option menu screen kinds: menus and subtitle details.
 */
package com.zendevia.player.pager.optionmenu.internal

internal enum class OptionMenuScreenType {
    MENUS, SUBTITLE_DETAILS
}
