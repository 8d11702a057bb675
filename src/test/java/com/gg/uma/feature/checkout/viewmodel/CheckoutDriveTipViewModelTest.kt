package com.gg.uma.feature.checkout.viewmodel

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.gg.uma.feature.checkout.model.DriverTipLimitObject
import com.gg.uma.feature.checkout.model.DriverTipMapObject
import com.gg.uma.feature.checkout.repository.DriverTipRepository
import com.gg.uma.feature.checkout.usecase.DriverTipUseCaseImpl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * A custom tip over the warning amount fires bigTip (a SingleLiveEvent<Boolean> sent with call(), no value): the
 * tip sheet's observer, registered as the sheet registers it, gets the warning.
 */
@RunWith(ProcessStartRunner::class)
class CheckoutDriveTipViewModelTest {

    @Test
    fun aTipOverTheWarningAmountWarns() {
        val sheet = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val viewModel = CheckoutDriveTipViewModel(DriverTipUseCaseImpl(DriverTipRepository()))
        viewModel.driverTipLimitObject = DriverTipLimitObject(warningTipAmount = 9.98)
        var warned = false
        viewModel.bigTip.observe(sheet) { warned = true }

        viewModel.processApply(View(RuntimeEnvironment.getApplication()), DriverTipMapObject(tipPercentage = "Other"), "$12.00")

        assertTrue(warned)
    }
}
