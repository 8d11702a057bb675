package com.zendevia.shopping

/**
 * Options of the shopping call-to-action button.
 */
class ShoppingCtaButtonOptions {

    /**
     * The default label of the button when no custom text is given; NONE leaves it blank.
     */
    enum class Text {
        ADD_TO_CART,
        SHOP_NOW,
        NONE,
    }
}
