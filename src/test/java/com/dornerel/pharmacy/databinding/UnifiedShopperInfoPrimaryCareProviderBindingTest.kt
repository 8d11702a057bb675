/*
 * Inflates the primary care provider section's data binding with a real
 * ShopperInformationViewModel. It flips the city and secondary-address showError flags in turn.
 * After each flip it reads whether the secondary address's own error view is visible. The two
 * rounds are city-only, then secondary-only. The expected result, false then true, means that
 * error view follows only its own field.
 */
package com.dornerel.pharmacy.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.repository.D365AppointmentsRepository
import com.dornerel.pharmacy.util.DispatcherProviderImpl
import com.dornerel.pharmacy.util.FeatureToggleProviderImpl
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The shopper information's primary care provider section: each address field shows its own error. */
@RunWith(ProcessStartRunner::class)
class UnifiedShopperInfoPrimaryCareProviderBindingTest {

    @Test
    fun theSecondaryAddressShowsItsOwnErrorNotTheCitys() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup() creates it, so views inflated from it
        // can resolve the app's theme attributes.
        controller.get().setTheme(com.dornerel.mcommerce.android.R.style.AppTheme)
        // Inflated from the set-up activity's context, which carries that theme.
        val binding = UnifiedShopperInfoPrimaryCareProviderBinding.inflate(LayoutInflater.from(controller.setup().get()))
        val viewModel = ShopperInformationViewModel(
            DispatcherProviderImpl(), RuntimeEnvironment.getApplication(), D365AppointmentsRepository(), FeatureToggleProviderImpl()
        )
        binding.viewModel = viewModel
        // Looked up inside the secondary address's included layout, so the errorTextView found
        // belongs to that field and not to another one with the same id.
        val secondaryError = binding.primaryCareProviderSecondaryAddress.findViewById<View>(R.id.errorTextView)

        // (city in error, secondary address in error), then the other way round
        val shown = listOf(true to false, false to true).map { (city, secondary) ->
            viewModel.primaryCareCity.showError = city
            // Both flags are set on every round, so each round starts from a known pair rather
            // than from the previous one.
            viewModel.primaryCareSecondaryAddress.showError = secondary
            // Data binding applies changes later; executePendingBindings applies them now, so the
            // visibility read next is current.
            binding.executePendingBindings()
            secondaryError.isVisible
        }
        // A true in the first place would mean the city's error was showing under the secondary
        // address.
        assertEquals(listOf(false, true), shown)
    }
}
