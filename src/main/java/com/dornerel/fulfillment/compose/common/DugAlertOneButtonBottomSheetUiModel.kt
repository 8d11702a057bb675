package com.dornerel.fulfillment.compose.common

/**
 * What the check-in alert sheet shows: an optional icon (-1 or null for none), a title, a message
 * and the labels of its buttons.
 */
data class DugAlertOneButtonBottomSheetUiModel(
    val iconResourceId: Int? = null,
    val title: String? = null,
    val message: String? = null,
    val primaryButtonActionText: String? = null,
    val secondaryButtonActionText: String? = null
)

/**
 * The action taken on the check-in alert sheet.
 */
enum class DugAlertOneButtonActionType {
    PRIMARY_BUTTON_ACTION,
    SECONDARY_BUTTON_ACTION,
    DISMISS_BUTTON_ACTION
}
