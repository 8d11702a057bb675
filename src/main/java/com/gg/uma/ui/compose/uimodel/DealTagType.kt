package com.gg.uma.ui.compose.uimodel

/**
 * Represents the type of a tag in a deal.
 * This enum class defines the possible types of tags that can be associated with a deal.
 * These include BONUS_PATH, ITEMS_YOU_BUY, and NONE. Each enum value represents a different type of tag.
 */
enum class DealTagType {
    BONUS_PATH,
    ITEMS_YOU_BUY,
    /**
     * NONE lets a deal carry no tag without a nullable type.
     */
    NONE,
}
