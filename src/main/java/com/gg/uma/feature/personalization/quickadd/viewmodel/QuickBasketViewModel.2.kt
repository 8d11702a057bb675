package com.gg.uma.feature.personalization.quickadd.viewmodel

/**
 * Quantity used when an item is quick-added without an explicit count.
 */
const val DEFAULT_QUICK_ADD_PRODUCT_QUANTITY = 1
const val ACTION_INCREMENT_ITEM = "IncrementItem"
const val ACTION_DECREMENT_ITEM = "DecrementItem"
const val ACTION_CHECK_ITEM = "CheckItem"
const val ACTION_UNCHECK_ITEM = "UncheckItem"
