package com.gg.uma.feature.fulfillment.viewmodel

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The store choice sheet's confirm ends the flow through the container's exit event, and the banner mismatch screen's
 * back goes through its back event; both carry no value (call() sets null): observers registered as the container
 * registers them get the events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FulfillmentContainerViewModelTest {

    @Test
    fun theExitEventReachesTheContainersObserver() {
        val container = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val viewModel = FulfillmentContainerViewModel()
        var exited = false
        var back = false
        viewModel.exitFulfillmentFlow.observe(container) { exited = true }
        viewModel.onBackPressed.observe(container) { back = true }

        viewModel.exitFulfillmentFlow()
        viewModel.onBackPressed()

        assertTrue(exited && back)
    }
}
