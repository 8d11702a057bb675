package com.dornerel.pharmacy.api

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.onMainLooper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The pharmacy user service against the stand-in server over GraphQL, through the pharmacy API as the member screens
 * get and call it: the signed-in customer's staged pharmacy account is read back in the user status, with the name
 * and email the server holds.
 */
@RunWith(ProcessStartRunner::class)
class PharmacyApiStubServerTest {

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
    fun stagedUserIsReadBackInTheUserStatus() {
        signIn(server)
        val api = PharmacyApi.getInstance(RuntimeEnvironment.getApplication())

        val created = onMainLooper { api.createStagedUser("Ana", "Lopez", "ana@example.com", "1990-04-02", "9255550111") }
        assertEquals(created.toString(), "100000001", (created as? CreateStagedUserResponse.Success)?.uuid)

        val status = onMainLooper { api.getUserStatus() }
        assertTrue(status.toString(), status is GetUserStatusResponse.Success)
        status as GetUserStatusResponse.Success
        assertEquals(listOf("Ana", "Lopez", "ana@example.com"), listOf(status.firstName, status.lastName, status.email))
        assertTrue(status.isStagedUser())
        api.close()
    }
}
