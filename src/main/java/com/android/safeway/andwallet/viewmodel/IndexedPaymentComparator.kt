/*
 * Uses the wrapped comparator first and breaks its ties by position in the view model's
 * paymentsFromTE. A method that is not in that list gets index -1, so it sorts first.
 */
package com.android.safeway.andwallet.viewmodel

import com.android.safeway.andwallet.model.PaymentMethod

class IndexedPaymentComparator( val comparator: Comparator<PaymentMethod>, private val viewModel: PaymentInformationViewModel) : Comparator<PaymentMethod> {
	override fun compare(o: PaymentMethod, o1: PaymentMethod) =
		comparator.compare(o, o1).let {
			if (it == 0) compareValues(
				viewModel.paymentsFromTE.indexOf(o),
				viewModel.paymentsFromTE.indexOf(o1)) else it
		}
}
