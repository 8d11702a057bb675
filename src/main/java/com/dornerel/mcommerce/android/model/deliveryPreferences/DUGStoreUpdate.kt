/*
 * Immutable value holder pairing a list of preferences with a list of stores; data-class equality
 * compares both lists.
 */
package com.dornerel.mcommerce.android.model.deliveryPreferences

data class DUGStoreUpdate(
    val preferences: List<Preference>,
    val stores: List<StoreDUG>
)
