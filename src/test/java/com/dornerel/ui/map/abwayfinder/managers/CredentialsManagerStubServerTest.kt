package com.dornerel.ui.map.abwayfinder.managers

import android.app.Application
import android.os.Looper
import com.dornerel.ui.map.abwayfinder.utils.AppResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import me.lanleza.ipssdk.api.listeners.IPSLoginListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSSpace
import me.lanleza.ipssdk.ips.IPSCore
import me.lanleza.ipssdk.realtime.di.IPSInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The in-store map's login to the indoor-positioning SDK, which the SDK's content provider has
 * started with the app, against the stand-in server: the app's key gets the server's space, and
 * a blank key is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CredentialsManagerStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        // Android creates the manifest's providers with the process; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(IPSInitProvider::class.java, "com.dornerel.mcommerce.android.ipsinitprovider")
    }

    @After
    fun tearDown() {
        System.clearProperty("network.localServer")
        server.stop()
    }

    /** Runs the main looper, where the SDK answers, until [result] is done. */
    private fun <T> await(result: Deferred<T>): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.getCompleted()
    }

    @Test
    fun logsInWithTheAppKeyAndIsRefusedWithABlankOne() {
        val login = GlobalScope.async(Dispatchers.IO) { CredentialsManagerImpl().login(false, false) }
        assertTrue(await(login) is AppResult.Success)

        val refused = GlobalScope.async(Dispatchers.IO) {
            suspendCoroutine<String> { continuation ->
                IPSCore.login("App User ID", "", "ips.invalid", object : IPSLoginListener {
                    override fun onError(error: IPSError) = continuation.resume(error.message)
                    override fun onLogin(spaces: List<IPSSpace>) = continuation.resume("logged in")
                })
            }
        }
        assertEquals("Authentication Error", await(refused))
    }
}
