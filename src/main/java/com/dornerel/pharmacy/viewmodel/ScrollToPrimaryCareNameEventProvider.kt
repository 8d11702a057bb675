/*
 * Creates a fresh, separate SingleLiveEvent of Any? each time it is invoked.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object ScrollToPrimaryCareNameEventProvider : () -> SingleLiveEvent<Any?> {
    override fun invoke() = SingleLiveEvent<Any?>()
}
