/*
 * Stages of an eligibility check: fetching, stock present or absent, error.
 */
package com.dornerel.pharmacy.viewmodel

enum class EligibilityState {
    FETCHING,
    INVENTORY_AVAILABLE,
    INVENTORY_NOT_AVAILABLE,
    API_ERROR
}
