/*
 * Holds the default quantity used when loading list items for the cart.
 */
package com.gg.uma.feature.mylist.viewmodel

/**
 * Applied to items whose saved qty is 0.
 */
const val DEFAULT_LIST_ADD_PRODUCT_QUANTITY = 1
