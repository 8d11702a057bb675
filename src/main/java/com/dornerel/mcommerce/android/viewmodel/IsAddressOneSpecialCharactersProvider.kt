/*
 * Function object that returns a separate nullable-Boolean SingleLiveEvent on each invoke; it
 * never caches an instance.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

class IsAddressOneSpecialCharactersProvider :
    () -> SingleLiveEvent<Boolean?> {
    override fun invoke(): SingleLiveEvent<Boolean?> {
        return SingleLiveEvent()
    }
}
