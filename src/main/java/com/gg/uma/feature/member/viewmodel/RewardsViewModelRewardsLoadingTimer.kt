/*
 * Creates a fresh SingleLiveEvent on each invocation, so no event is shared between calls.
 */
package com.gg.uma.feature.member.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object RewardsViewModelRewardsLoadingTimer : Function0<SingleLiveEvent<Any>> {
    override fun invoke(): SingleLiveEvent<Any> = SingleLiveEvent()
}
