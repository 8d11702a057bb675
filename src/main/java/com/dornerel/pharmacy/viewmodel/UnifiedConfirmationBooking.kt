/*
 * Books an appointment for the store, date and start time in the shared scheduler state, hides
 * progress, then navigates on success or posts the response as a service error.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.util.PharmacyDataHelper

internal suspend fun UnifiedConfirmationViewModel.bookAppointmentAndNavigate(
    selectedVaccines: List<Vaccine>,
    isFromCueCovid: Boolean
) {
    // Any null along the scheduler state chain is passed to the repository as null.
    val appointmentResponse = d365AppointmentsRepository.bookAppointment(
        PharmacyDataHelper.customerData?.schedulerState?.location?.storeId,
        selectedVaccines,
        PharmacyDataHelper.customerData?.schedulerState?.selectedTime?.date,
        PharmacyDataHelper.customerData?.schedulerState?.selectedTime?.startTime,
        isFromCueCovid
    )
    toggleProgress(false)
    // A SUCCESS status with null data takes the error path, as does any other status.
    if (appointmentResponse.data != null && appointmentResponse.status == DataWrapper.STATUS.SUCCESS) {
        navigateToNextScreen()
    } else {
        d365ServiceErrorLiveData.postValue(appointmentResponse)
    }
}
