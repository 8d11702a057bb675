/*
 * Passes both arguments unchanged to the injected repository and returns its Resource as is,
 * adding no logic of its own.
 */
package com.gg.uma.feature.scheduleSlotSelector.usecase

import com.gg.uma.feature.scheduleSlotSelector.repository.ScheduleSlotSelectorRepository

class ScheduleSlotSelectorUseCaseImpl (private val scheduleSlotSelectorRepository: ScheduleSlotSelectorRepository) :
    ScheduleSlotSelectorUseCase {
    override suspend fun getScheduleSlots(storeId: String?, usertype: String?) = scheduleSlotSelectorRepository.getAvailableSlots(storeId, usertype)

}
