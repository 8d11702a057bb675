/*
 * Uses the wrapped comparator first; only on a tie does it put "DIRECTSPEND" ahead, because false
 * sorts before true.
 */
package com.android.safeway.andwallet.viewmodel

import com.android.safeway.andwallet.model.PaymentMethod

class DirectSpendLastComparator(private val comparator: Comparator<PaymentMethod>) : Comparator<PaymentMethod> {
	override fun compare(o: PaymentMethod, o1: PaymentMethod) =
		comparator.compare(o, o1).let {
			if (it == 0) compareValues(o.type != "DIRECTSPEND", o1.type != "DIRECTSPEND") else it
		}
}
