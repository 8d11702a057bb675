/*
 * Checks that MTOStickyAddCtaUiHelper.setAdditionCharges, given a quantity of 2 and a third
 * argument of 0f, updates the MtoStickyAddCtaState held in a MutableStateFlow so that
 * getEstimatedPrice formats twice the product's price. The Settings singleton gets the application
 * context first.
 */
package com.gg.uma.feature.productdetail.model

import android.app.Application
import com.gg.uma.feature.productdetail.ui.MTOStickyAddCtaUiHelper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The made-to-order page's sticky bar: its estimated total is the price of the quantity chosen, as its stepper sets it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MtoStickyAddCtaStateTest {

    @Test
    fun estimatedTotalIsThePriceOfTheQuantityChosen() {
        Settings.GetSingltone().setAppContext(RuntimeEnvironment.getApplication())
        // The flow holds the state that the helper replaces; a price of 4.99 times 2 gives the
        // 9.98 expected below.
        val state = MutableStateFlow(MtoStickyAddCtaState(productModel = ProductModel(id = "970002004", price = 4.99)))

        MTOStickyAddCtaUiHelper.setAdditionCharges(state, 2, 0f)

        // The dollar sign is escaped so the Kotlin string holds it literally instead of starting a
        // template.
        assertEquals("\$9.98", state.value.getEstimatedPrice())
    }
}
