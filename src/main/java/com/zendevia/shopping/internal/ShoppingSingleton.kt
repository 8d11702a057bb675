package com.zendevia.shopping.internal

/**
 * A request from the host app to the shopping screens that are open:
 * [DefaultShoppingSingleton] closes them, [AlternateShoppingSingleton] refreshes what they show.
 */
interface ShoppingSingleton
