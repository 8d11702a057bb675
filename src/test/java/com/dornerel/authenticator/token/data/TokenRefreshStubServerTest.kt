package com.dornerel.authenticator.token.data

import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.passwordTokens
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.preferences.OktaMfaEnvPreferences
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The one-time-code sign-in's customer forcing a token refresh twice against the stand-in server, as the household
 * invite's accept does: each refresh sends the refresh token the previous one returned.
 */
@RunWith(ProcessStartRunner::class)
class TokenRefreshStubServerTest {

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
    fun signedInCustomersForcedRefreshesSucceedTwice() {
        java.security.Security.addProvider(HostKeyStore())
        val app = RuntimeEnvironment.getApplication()
        val repository = TokenRepository(app)
        repository.setRefreshToken(passwordTokens(server)["refresh_token"].asString)
        // As MainActivity marks the one-time-code sign-in and its module stores the sign-in's client.
        val env = OktaMfaEnvPreferences(app).apply { isMfaUser = true }
        OktaMfaPreferences(app).mfaClientMap = ClientMap(env.hostName, env.tokenUri, env.discoveryUri, env.clientId, null, true)
        val first = onMainLooper { repository.getAccessToken(true) }
        val second = onMainLooper { repository.getAccessToken(true) }
        assertNull(first.error ?: second.error)
        assertNotEquals(first.outputContent!!.rawValue, second.outputContent!!.rawValue)
    }
}
