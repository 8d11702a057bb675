/*
 * Builds ShopperInformationViewModel on a hand-written IAppointmentsRepository whose age
 * eligibility call suspends on a CompletableDeferred. Its dispatchers are all Unconfined, so the
 * view model's coroutines start on the test thread. Setting a full date of birth must return
 * before any answer exists, leaving the field in error meanwhile. Completing the answer and idling
 * the main looper must then clear the error. A daemon thread completes the answer after two
 * seconds, so a view model that blocked on it fails the test instead of hanging.
 */
package com.dornerel.pharmacy.viewmodel

import android.app.Application
import android.os.Looper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.CouponOfferResponseData
import com.dornerel.pharmacy.model.D365AppointmentSlotResponse
import com.dornerel.pharmacy.model.D365BookAppointmentResponse
import com.dornerel.pharmacy.model.OfferResponseData
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.model.VaccineAgeEligibilityResponse
import com.dornerel.pharmacy.model.VaccineInfoResData
import com.dornerel.pharmacy.model.locations.LocationInventoryResponse
import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.repository.StoresRequestType
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.FeatureToggleProviderImpl
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shopper information form's date of birth, checked against the vaccine age eligibility request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopperInformationViewModelTest {

    /**
     * A single answer shared by every eligibility call. The test or the timer thread completes it,
     * whichever comes first; a second complete() has no effect.
     */
    private val answer = CompletableDeferred<VaccineAgeEligibilityResponse?>()

    /**
     * Only correlationId and the eligibility call are implemented.
     */
    private val repository = object : IAppointmentsRepository {
        override val correlationId = "correlation"
        // Suspends until answer is completed, so the request stays pending as long as the test
        // wants.
        override suspend fun fetchVaccineAgeEligibility(dateOfBirth: String?, stateCode: String?, appointmentDate: String?, sendOnlyEligible: Boolean, vaccines: List<Vaccine>?, correlationId: String?) = answer.await()
        override suspend fun getOTCOffer(): DataWrapper<OfferResponseData> = TODO()
        override suspend fun getCouponOffer(): DataWrapper<CouponOfferResponseData> = TODO()
        override suspend fun fetchLocationList(searchType: StoresRequestType, vaccines: List<Vaccine>, latitude: String?, longitude: String?, searchZipOrAddress: String?, radius: Int, dateOfBirth: String?): DataWrapper<LocationInventoryResponse> = TODO()
        override suspend fun getAppointmentSlots(vaccines: List<Vaccine>, storeId: String, storeNumber: String, startDate: Date?, endDate: Date?): DataWrapper<List<D365AppointmentSlotResponse>?> = TODO()
        override suspend fun bookAppointment(storeId: String?, vaccines: List<Vaccine>?, dateStr: String?, startTimeInMinutes: String?, isFromCueCovid: Boolean): DataWrapper<D365BookAppointmentResponse?> = TODO()
        override suspend fun getVaccineInfo(): DataWrapper<VaccineInfoResData?> = TODO()
    }

    /**
     * All four dispatchers are Unconfined, so none of the view model's work moves to another
     * thread.
     */
    private val dispatchers = object : DispatcherProvider {
        // Unconfined runs a coroutine on the calling thread up to its first suspension, so the
        // request starts inside the label setter.
        override val main = Dispatchers.Unconfined
        override val unconfined = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
    }

    @Test
    fun typingAFullBirthDateDoesNotWaitForTheEligibilityAnswer() {
        // The real FeatureToggleProviderImpl is used; only the repository and dispatchers are
        // replaced.
        val viewModel = ShopperInformationViewModel(dispatchers, RuntimeEnvironment.getApplication(), repository, FeatureToggleProviderImpl())
        // Answers after a while if the field waits for it, so a blocked thread still gets its answer.
        Thread { Thread.sleep(2_000); answer.complete(VaccineAgeEligibilityResponse("correlation", emptyList())) }
            .apply { isDaemon = true }.start()

        // A complete MM/dd/yyyy date, which starts the eligibility request.
        viewModel.dateOfBirth.label = "01/31/1990"

        // If the setter had blocked, the two-second timer would have completed the answer first.
        // Still incomplete means the setter returned without waiting.
        assertFalse(answer.isCompleted)
        // While the answer is pending, the field must show an error.
        assertTrue(viewModel.dateOfBirth.showError)
        // An empty answer with the matching correlation id resolves the request.
        answer.complete(VaccineAgeEligibilityResponse("correlation", emptyList()))
        // Runs main-looper work queued by the resumed coroutine before showError is read.
        shadowOf(Looper.getMainLooper()).idle()
        // After the answer, the error is cleared.
        assertFalse(viewModel.dateOfBirth.showError)
    }
}
