/*
 * Declares one suspending call that returns available schedule slots for a store and user type,
 * wrapped in Resource.
 */
package com.gg.uma.feature.scheduleSlotSelector.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleSlotSelector.model.ScheduleSlotSelector

interface ScheduleSlotSelectorRepository {
    suspend fun getAvailableSlots(storeId: String?, userType: String?): Resource<out ScheduleSlotSelector>

}
