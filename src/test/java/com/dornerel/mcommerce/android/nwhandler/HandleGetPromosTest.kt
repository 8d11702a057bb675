/*
 * Checks the promos handler's suspending path. A result given to returnSuspendedResult reaches the
 * delegate's onSuccess, and an error given to returnSuspendedError reaches onFailure, both called
 * inside runBlocking. The plain Application in Config is created instead of the manifest's
 * application class.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.app.Application
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.PromoCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HandleGetPromosTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theSuspendedPathDeliversThePromosAndTheFailure() = runBlocking {
        var promos: List<PromoCode>? = null
        var failure: NetworkError? = null
        // The delegate only records what it is handed, so the assertions read these two locals.
        val handler = HandleGetPromos(object : NWHandlerBaseNetworkModule.SuspendedDelegate<List<PromoCode>> {
            override suspend fun onSuccess(response: List<PromoCode>?) { promos = response }
            override suspend fun onFailure(error: NetworkError) { failure = error }
        })
        // The List<*> type token leaves each promo as a map, as Gson reads it from the response.
        handler.returnSuspendedResult(BaseNetworkResult(listOf(mapOf("promoCode" to "SAVE5")) as List<PromoCode>))
        // Each element is cast to PromoCode here, so a raw map would throw; the test passes only
        // if the handler has turned the maps into promo codes first.
        assertEquals(listOf("SAVE5"), promos?.map { it.promoCode })
        handler.returnSuspendedError(BaseNetworkError("down", 500))
        // Only that a failure was delivered is checked, not its message or code.
        assertNotNull(failure)
    }
}
