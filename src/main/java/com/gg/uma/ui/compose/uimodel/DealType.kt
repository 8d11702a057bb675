package com.gg.uma.ui.compose.uimodel

/**
 * Enum representing the type of deal.
 * @property REGULAR Represents a regular deal.
 * @property BONUS_PATH_CONTINUITY Represents a Bonus Path deal for Continuity users.
 * @property BONUS_PATH_BEHAVIOURAL Represents a Bonus Path deal for Behavioural users.
 */
enum class DealType {
    /**
     * An exhaustive when over DealType must handle every constant, including new ones.
     */
    REGULAR,
    BONUS_PATH_CONTINUITY,
    BONUS_PATH_BEHAVIOURAL,
}
