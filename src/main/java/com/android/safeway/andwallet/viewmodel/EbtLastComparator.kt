package com.android.safeway.andwallet.viewmodel

import com.android.safeway.andwallet.model.PaymentMethod

// EBT tenders sort ahead of all other types
class EbtLastComparator : Comparator<PaymentMethod> {
	/**
	 * false sorts before true, so EBT goes first and all non-EBT pairs tie at 0.
	 */
	override fun compare(
		 o: PaymentMethod,
		 o1: PaymentMethod
	): Int = compareValues(o.type != "EBT", o1.type != "EBT")
}
