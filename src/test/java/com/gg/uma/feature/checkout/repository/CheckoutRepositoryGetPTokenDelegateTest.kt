/*
 * Feeds a network failure straight into CheckoutRepositoryGetPTokenDelegate's onError and checks
 * that the LiveData it was given ends up with the error's errorString as its message. No server is
 * involved; the NetworkError wraps an IOException together with a screen name.
 */
package com.gg.uma.feature.checkout.repository

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment token request that fails on the network: its result carries the error's text, as the other checkout results do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutRepositoryGetPTokenDelegateTest {

    @Test
    fun failedRequestCarriesTheErrorText() {
        val liveData = MutableLiveData<DataWrapper<Payment>>()
        val error = NetworkError(IOException("Connection reset"), "CheckoutPayment")
        CheckoutRepositoryGetPTokenDelegate(liveData).onError(error)
        // Idling the main looper runs anything the delegate posted there before the value is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(error.errorString, liveData.value?.message)
    }
}
