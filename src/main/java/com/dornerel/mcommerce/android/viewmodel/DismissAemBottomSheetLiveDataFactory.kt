/*
 * Returns a new SingleLiveEvent of Boolean on each call, as a factory function.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object DismissAemBottomSheetLiveDataFactory : () -> SingleLiveEvent<Boolean> {
    override fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
}
