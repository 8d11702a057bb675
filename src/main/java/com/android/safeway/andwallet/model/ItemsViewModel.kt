/*
 * Wraps a single text string as one item's data.
 */
package com.android.safeway.andwallet.model

data class ItemsViewModel(val text: String)
