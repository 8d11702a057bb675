/*
 * A callback that accepts a subscription details result wrapped in DataWrapper and does nothing
 * with it.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.repository.DataWrapper

internal object SubscriptionStatusCallback : (DataWrapper<SubscriptionsDetails>) -> Unit {
    override fun invoke(p1: DataWrapper<SubscriptionsDetails>) {
    }
}
