package com.gg.uma.api.util

/** The shopping list services, each with its own subscription key. */
enum class ShoppingListMode {
    SHOPPING_LIST_SERVICE,
    UPDATE_SHOPPING_LIST_SERVICE,
    STORE_AISLES_SERVICE,
    AISLE_FEEDBACK_SERVICE
}
