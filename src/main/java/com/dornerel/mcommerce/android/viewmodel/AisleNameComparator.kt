/*
 * Orders aisles by name, ignoring case; lowercasing uses the root locale so the order doesn't
 * depend on device language, and null aisles or names sort first.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.Aisle

import java.util.Locale

internal class AisleNameComparator : Comparator<Aisle> {
    override fun compare(first: Aisle?, second: Aisle?): Int {
        return compareValues(first?.aisleName?.lowercase(Locale.ROOT), second?.aisleName?.lowercase(Locale.ROOT))
    }
}
