/*
 * Names each interaction a shopping list item card can report, covering taps, checkbox and stepper
 * changes, deletions, coupon actions and the weighted-item sheet.
 */
package com.gg.uma.feature.shoppinglist.utils

enum class ShoppingListItemCardClickType {
    ITEM_CLICKED,
    CHECKBOX_CLICKED,
    STEPPER_CLICKED,
    COUPON_CLIPPED,
    ITEM_DELETED,
    SWIPE_TO_DELETE_CLICKED,
    VIEW_SIMILAR_ITEMS_CLICKED,
    SELECT_ITEM_CLICKED,
    EDIT_ITEM_CLICKED,
    SINGLE_COUPON_CLICKED,
    MULTI_COUPON_CLICKED,
    COUPON_CLIPPED_CLICKED,
    OPEN_WEIGHTED_BOTTOM_SHEET
}
