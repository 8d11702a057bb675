package com.zendevia.player.pager.optionmenu.internal

/**
 * The rows of the player's option menu: share, and the subtitle choices (off, a language, the
 * live caption toggle).
 */
enum class MoreOptionsType {
    SHARE,
    OFF,
    LANGUAGE,
    LIVE_CAPTION_OPTION,
}
