package com.gg.uma.feature.fp.ui

import android.app.Application
import com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A plan card, rebound as a recycled row is or when the selection changes: it shows the new plan only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FpBasePlanViewTest {

    @Test
    fun reboundCardHoldsOneLayout() {
        val view = FpBasePlanView(RuntimeEnvironment.getApplication())
        view.uiModel = FpBasePlanUiModel(title = "Monthly")
        view.uiModel = FpBasePlanUiModel(title = "Annual", isPlanSelected = true)
        assertEquals(1, view.childCount)
    }
}
