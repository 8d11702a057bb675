package com.android.safeway.andwallet.viewmodel

import com.android.safeway.andwallet.model.PaymentMethod

class FsaHsaLastComparator( private val comparator: Comparator<PaymentMethod>) : Comparator<PaymentMethod> {
	override fun compare(o: PaymentMethod, o1: PaymentMethod) =
		comparator.compare(o, o1).let {
			// Used only when the wrapped comparator ties, putting HEALTHCARE_FSAHSA last.
			if (it == 0) compareValues(o.type == "HEALTHCARE_FSAHSA", o1.type == "HEALTHCARE_FSAHSA") else it
		}
}
