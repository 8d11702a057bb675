/*
 * Maps cart categories to their wire labels. Each static check compares a raw string with exactly
 * one label, so null or unknown strings match none.
 */
package com.dornerel.mcommerce.android.model.marketplace

enum class CartCategory(val label: String) {
    ONE_P("1P"),
    THREE_P_MARKETPLACE("3P_MARKETPLACE"),
    ONE_P_WINE("1P_WINE"),
    ONE_P_MTO("1P_MTO");

    companion object {
        @JvmStatic
        fun getLabel(category: CartCategory): String {
            return category.label
        }
        @JvmStatic
        fun isWineCartCategory(category: String?): Boolean {
            return category == ONE_P_WINE.label
        }
        @JvmStatic
        fun isBannerCartCategory(category: String?): Boolean {
            return category == ONE_P.label
        }
        @JvmStatic
        fun isMPCartCategory(category: String?): Boolean {
            return category == THREE_P_MARKETPLACE.label
        }
        @JvmStatic
        fun isMTOCartCategory(category: String?): Boolean {
            return category == ONE_P_MTO.label
        }
    }
}
