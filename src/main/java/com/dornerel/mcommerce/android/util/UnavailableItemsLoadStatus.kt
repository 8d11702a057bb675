/*
 * Tracks the loading state of unavailable items: not loaded, loading, or loaded.
 */
package com.dornerel.mcommerce.android.util

enum class UnavailableItemsLoadStatus {
    LOADED, NOT_LOADED, IN_PROGRESS
}
