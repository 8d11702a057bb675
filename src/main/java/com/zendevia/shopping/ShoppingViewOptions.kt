package com.zendevia.shopping

/**
 * How the shopping screens look: their [theme] and the product cards shown over the video.
 */
data class ShoppingViewOptions(
    val theme: ShoppingTheme = ShoppingTheme.LIGHT,
    val productCardsOptions: ProductCardsOptions = ProductCardsOptions.Default(),
)
