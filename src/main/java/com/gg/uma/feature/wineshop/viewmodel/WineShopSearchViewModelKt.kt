/*
 * Shared log tag and keypad open and close codes for this package.
 */
@file:JvmName("WineShopSearchViewModelKt")

package com.gg.uma.feature.wineshop.viewmodel

internal val TAG = "WineShopSearchViewModel"
const val OPEN_KEYPAD = 0
const val CLOSE_KEYPAD = 1
