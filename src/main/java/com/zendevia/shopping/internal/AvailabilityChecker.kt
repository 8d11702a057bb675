package com.zendevia.shopping.internal

import com.zendevia.shopping.internal.shared.SharedState
import com.zendevia.shopping.internal.shared.matches

/**
 * Whether an option value can be bought together with the values already chosen.
 */
internal class AvailabilityChecker {

    /**
     * True when the opened product has an available unit with [optionValue] for [attribute] and
     * the other chosen values.
     */
    fun isAvailable(value: SharedState, attribute: String, optionValue: String): Boolean {
        val product = value.selectedProduct ?: return false
        val options = value.selectedOptions + (attribute to optionValue)
        return product.units.any { unit -> unit.isAvailable != false && unit.matches(options) }
    }
}
