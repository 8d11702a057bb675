/*
 * Creates a new SingleLiveEvent on each invoke; each event carries a nullable Boolean paired with
 * a callback to run.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

class ShowPuntingMessageProvider :
    () -> SingleLiveEvent<Pair<Boolean?, () -> Unit>> {
    override fun invoke(): SingleLiveEvent<Pair<Boolean?, () -> Unit>> {
        return SingleLiveEvent()
    }
}
