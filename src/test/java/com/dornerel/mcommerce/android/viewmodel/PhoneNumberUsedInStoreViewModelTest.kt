/*
 * Builds PhoneNumberUsedInStoreViewModel with real use cases and a UserPreferences holding a
 * stored number. It then replays the screen's validation calls and checks that Save stays
 * disabled.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.app.Application
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.feature.progressiveprofiling.repository.PPMobileOtpRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.repository.SearchEmailPhoneRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCaseImpl
import com.gg.uma.feature.progressiveprofiling.usecase.SearchEmailPhoneUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The phone number used in store: typing the stored, verified number back in leaves Save off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberUsedInStoreViewModelTest {

    @Test
    fun retypingTheVerifiedNumberLeavesSaveOff() {
        // The stored number is the one the second typed value matches again.
        val preferences = UserPreferences(RuntimeEnvironment.getApplication()).apply { phoneNumber = "2125551234" }
        val viewModel = PhoneNumberUsedInStoreViewModel(
            SearchEmailPhoneUseCaseImpl(SearchEmailPhoneRepositoryImpl()), PPMobileOtpUseCaseImpl(PPMobileOtpRepositoryImpl()), preferences
        )
        // As the screen's text watcher calls it: one digit changed, then changed back.
        for (typed in listOf("2125551239", "2125551234")) {
            viewModel.mobileEditText.set(typed)
            // The field is set before each call, matching the order in which the screen updates
            // the text and then validates it.
            viewModel.handlePhoneValidation(true, "2125551234")
        }
        // Comparing with false, rather than using assertFalse, makes a null value fail too.
        assertEquals(false, viewModel.saveButtonEnabled.get())
    }
}
