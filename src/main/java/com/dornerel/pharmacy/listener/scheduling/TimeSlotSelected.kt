/*
 * Callback reporting a clicked time slot's model together with its position.
 */
package com.dornerel.pharmacy.listener.scheduling

import com.dornerel.pharmacy.model.VaccinationTimeModel

interface TimeSlotSelected {

    fun onSlotClick(timeModel: VaccinationTimeModel, position: Int)

}
