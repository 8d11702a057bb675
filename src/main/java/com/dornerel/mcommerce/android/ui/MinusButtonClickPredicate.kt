/*
 * Minus-button predicate that accepts every value by returning true.
 */
package com.dornerel.mcommerce.android.ui

internal object MinusButtonClickPredicate : Function1<Int, Boolean> {
        override fun invoke(value: Int) = true
    }
