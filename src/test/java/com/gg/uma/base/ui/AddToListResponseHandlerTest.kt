/*
 * Feeds a successful add-to-list answer through the handler's observer on a live MainActivity,
 * then checks that the live data has no observers left.
 */
package com.gg.uma.base.ui

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.common.Resource
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The add-to-list response handler: once the add is answered, the activity no longer observes that answer. */
@RunWith(ProcessStartRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AddToListResponseHandlerTest {

    @Test
    fun answeredAddLeavesNoObserverOnItsResponse() {
        // setup runs the activity up to resumed, so it can act as an active lifecycle owner for
        // observing.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val response = MutableLiveData<DataWrapper<out Resource<*>?>>()
        // The handler is given the same live data it will observe, along with the product and a
        // listener for the activity.
        val handler = AddToListResponseHandler(
            activity, ProductModel(id = "960001001", name = "Whole Milk 1 gal"), null, {},
            BaseActivityProductListener(activity), response
        )
        response.observe(activity, BaseActivityKtSamObserver(handler))

        // The answer succeeds but carries no data.
        response.value = DataWrapper<Resource<*>?>(null, DataWrapper.STATUS.SUCCESS)
        // Idling the main looper runs any work still queued there before the check below.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(response.hasObservers())
    }
}
