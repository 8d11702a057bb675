/*
 * Makes a fresh Compose Boolean state, starting at true, on every call.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal fun ShoppingListItemsContainerExpandedState(): MutableState<Boolean> = mutableStateOf(true)
