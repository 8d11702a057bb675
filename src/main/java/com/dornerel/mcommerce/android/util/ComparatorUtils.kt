package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductObject
import java.util.Comparator

object ComparatorUtils {
    /**
     * Compares two ProductObjects.
     * Order: Displays unAvailable items first
     * Department : alphabetical
     * Aisle : alphabetical, products with no aisle first
     * Display type : ascending
     * Product name : alphabetical
     */
    var CART_COMPARATOR : Comparator<ProductObject> = Comparator { po1, po2 ->
        var result = po2.isUnAvailable.compareTo(po1.isUnAvailable)
        // The first comparison takes po2 before po1, so unavailable items (true) sort ahead of
        // available ones. Each later key only breaks a tie left by the keys above it.
        if (result == 0) {
            result = compareValues(po1.departmentName, po2.departmentName)
        }
        if (result == 0) {
            // A product with no aisle sorts ahead of one with an aisle.
            result = compareValues(po1.aisleName, po2.aisleName)
        }
        if (result == 0) {
            result = po1.displayType.compareTo(po2.displayType)
        }
        if (result == 0) {
            result = po1.name.compareTo(po2.name)
        }
        result
    }
}
