package com.gg.uma.feature.checkout

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.repository.CartRepository
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowController
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/**
 * The checkout steps of the progressive flow: a first checkout without a reserved slot has the slot step left (the
 * flow starts on it), and the delivery instructions step opens the instructions screen.
 */
@RunWith(ProcessStartRunner::class)
class CheckoutStepsStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun firstCheckoutWithoutASlotHasTheSlotStepLeft() {
        signIn(server)
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 3)), "94566") }
        val viewModel = CheckoutViewModelFactoryProvider().create(CheckoutViewModel::class.java)
        viewModel.isCheckoutMode = true
        viewModel.fetchCheckoutDetails()
        assertNotNull("no checkout", waitFor { viewModel.checkout.value?.data })

        viewModel.updateProgressiveSteps()
        val steps = ProgressiveFlowController(viewModel.progressiveStepsCompleted)
        assertTrue(steps.isStepCompleted(ProgressiveFlowSteps.ADDRESS))
        assertFalse(steps.isStepCompleted(ProgressiveFlowSteps.SLOT))
        assertFalse(steps.isProgressiveFlowCompleted())
    }

    @Test
    fun instructionsStepOpensTheInstructionsScreen() {
        assertEquals(ProgressiveFlowSteps.CDP, ProgressiveFlowSteps.from(CheckoutCDPFragment.TAG))
    }
}
