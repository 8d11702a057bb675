package com.zendevia.shopping

/**
 * The colour theme of the shopping screens.
 */
enum class ShoppingTheme {
    LIGHT,
    DARK,
}
