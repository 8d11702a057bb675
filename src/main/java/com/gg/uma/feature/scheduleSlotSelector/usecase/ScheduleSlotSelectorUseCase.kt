/*
 * Declares the suspending domain call that fetches schedule slots by store and user type as a
 * Resource.
 */
package com.gg.uma.feature.scheduleSlotSelector.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleSlotSelector.model.ScheduleSlotSelector

interface ScheduleSlotSelectorUseCase {
    suspend fun getScheduleSlots(storeId: String?, usertype : String?): Resource<out ScheduleSlotSelector>
}
