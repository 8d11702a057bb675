/*
 * Suspends while the use case reads the saved schedule-order preference and returns its Resource
 * unchanged.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse

internal suspend fun MainActivityViewModel.scheduleOrderResult(): Resource<out ScheduleOrderResponse> =
    saveScheduleSubscriptionUsecase.getScheduleOrderPreference()
