/*
 * Signs in against a local StubServer, whose base URL is published in the network.localServer
 * system property, then uses PPMobileOtpRepositoryImpl to request an email code for a new address
 * and to verify it. The code is read back from the server's /stubserver/otp endpoint. The test
 * checks that both the verified profile and the server's own customer store hold the new email.
 * Tear down signs out and clears the property before stopping the server, so a later test starts
 * signed out.
 */
package com.gg.uma.feature.progressiveprofiling

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.gg.uma.feature.progressiveprofiling.repository.PPMobileOtpRepositoryImpl
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer
import java.net.URL

/**
 * Adding an email to the signed-in customer against the stand-in server, through the repository the email steps
 * call: the code goes to the new email, and activating the factor with it keeps the email on the customer.
 */
@RunWith(ProcessStartRunner::class)
class EmailFactorStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Port 0 lets the server take a free port, and baseUrl reports the one it chose.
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
    fun addedEmailIsVerifiedWithTheCodeSentToIt() {
        signIn(server)
        val repository = PPMobileOtpRepositoryImpl()
        // onMainLooper runs the suspending call and returns its Resource; "100000001" is the
        // customer id that the server's store keys this customer under.
        val sent = onMainLooper { repository.fetchEmailOtp(EmailOtpRequest("ana.new@example.com"), "100000001", "email") }
        // single() fails unless exactly one factor came back, and its id ties the verify call to
        // this email.
        val factorId = sent.data!!.factors.single().id
        val code = JsonParser.parseString(URL(server.baseUrl() + "/stubserver/otp?login=ana.new@example.com").readText())
            .asJsonObject["code"].asString

        // The same customer id and the factor id from the send step go with the code read from the
        // server.
        val verified = onMainLooper { repository.verifyMobileOtp(PPMobileVerifyRequestBody(code), "100000001", factorId, false) }
        assertEquals("ana.new@example.com", verified.data!!.profile.email)
        assertEquals("ana.new@example.com", server.store().customers["100000001"]!!.email)
    }
}
