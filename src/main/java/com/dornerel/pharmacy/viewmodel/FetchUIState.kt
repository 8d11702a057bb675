/*
 * Marks whether time slots are still loading or have loaded.
 */
package com.dornerel.pharmacy.viewmodel

enum class FetchUIState {
    FETCHING,
    FETCHED
}
