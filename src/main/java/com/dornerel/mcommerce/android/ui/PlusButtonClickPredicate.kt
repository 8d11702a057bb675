/*
 * Plus-button predicate that accepts every value by returning true.
 */
package com.dornerel.mcommerce.android.ui

internal object PlusButtonClickPredicate : Function1<Int, Boolean> {
        override fun invoke(value: Int) = true
    }
