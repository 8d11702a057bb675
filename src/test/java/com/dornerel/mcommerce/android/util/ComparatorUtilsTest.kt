/*
 * Checks that CART_COMPARATOR puts a product without an aisle before one with an aisle when
 * department and name match.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductObject
import org.junit.Assert.assertEquals
import org.junit.Test

class ComparatorUtilsTest {

    @Test
    fun aCartProductWithNoAisleSortsAheadOfOneWithAnAisleInEitherOrder() {
        val noAisle = ProductObject().apply { departmentName = "Dairy"; name = "Milk" }
        val inAisle = ProductObject().apply { departmentName = "Dairy"; aisleName = "Aisle 5"; name = "Milk" }
        // Both input orders are sorted, showing that the result comes from the comparator and not
        // from a stable sort keeping input order.
        for (cart in listOf(listOf(noAisle, inAisle), listOf(inAisle, noAisle))) {
            assertEquals(listOf(null, "Aisle 5"), cart.sortedWith(ComparatorUtils.CART_COMPARATOR).map { it.aisleName })
        }
    }
}
