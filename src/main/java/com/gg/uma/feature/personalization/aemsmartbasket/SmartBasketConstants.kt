/*
 * Shared string keys and an item limit of five for the smart basket feature.
 */
package com.gg.uma.feature.personalization.aemsmartbasket

const val SMART_BASKET_TAG = "smartBasketTag"
const val SMART_BASKET_MAX_ITEMS = 5
const val SMART_BASKET_TO_BIA_LP = "smartBasketToBiaLP"
