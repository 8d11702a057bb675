/*
 * Orders aisle objects by name in natural string order, with null names first.
 */
package com.gg.uma.feature.deals.datamapper

import com.dornerel.mcommerce.android.model.AisleObject

import kotlin.comparisons.compareValues

class BogoDealsNameComparator : Comparator<AisleObject> {
    override fun compare(a: AisleObject, b: AisleObject): Int = compareValues(a.name, b.name)
}
