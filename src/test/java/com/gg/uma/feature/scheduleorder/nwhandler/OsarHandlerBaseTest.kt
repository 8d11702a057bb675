/*
 * Subclasses OsarHandlerBase with an empty endpoint and a SuspendedDelegate that records what it
 * receives, then calls returnSuspendedResult and returnSuspendedError directly inside runBlocking.
 * The delegate must receive the body "terms" as its success. It must also receive a NetworkError
 * whose errorString begins with the errorMessage field of the JSON error body.
 */
package com.gg.uma.feature.scheduleorder.nwhandler

import android.app.Application
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The schedule-and-save handlers' base: a suspended request hands its result and its failure to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OsarHandlerBaseTest {

    @Test
    fun theSuspendedPathDeliversTheResultAndTheFailure() = runBlocking {
        var result: String? = null
        var failure: NetworkError? = null
        // Both callbacks suspend and write to locals, so the assertions can read them after each
        // call returns.
        val handler = object : OsarHandlerBase<String>(object : NWHandlerBaseNetworkModule.SuspendedDelegate<String> {
            override suspend fun onSuccess(response: String?) { result = response }
            override suspend fun onFailure(error: NetworkError) { failure = error }
        }) {
            // Results are fed in directly, so no request is made to this endpoint.
            override fun getEndPoint() = ""
        }
        handler.returnSuspendedResult(BaseNetworkResult("terms"))
        assertEquals("terms", result)
        // The error body is JSON whose errorMessage is "down", with status 500; startsWith allows
        // any text that follows it.
        handler.returnSuspendedError(BaseNetworkError("{\"errorMessage\":\"down\"}", 500))
        assertTrue(failure?.errorString.orEmpty().startsWith("down"))
    }
}
