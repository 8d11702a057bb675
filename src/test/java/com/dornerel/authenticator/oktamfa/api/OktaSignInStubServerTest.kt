package com.dornerel.authenticator.oktamfa.api

import android.app.Application
import android.os.Parcelable
import com.dornerel.authenticator.oktamfa.model.Context
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPResponse
import com.dornerel.authenticator.oktamfa.model.SignInRequest
import com.dornerel.authenticator.oktamfa.model.SignInResponse
import com.dornerel.authenticator.oktamfa.model.getFactorId
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.configuration.NetworkConfig
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.net.URL

/**
 * The sign-in of the catalogue's customer against the stand-in server through the app's own
 * handlers and network code: the sign-in request makes the server send a one-time code, and the
 * verification with that code gives the customer's session; the code then is used up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OktaSignInStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty("network.localServer")
        server.stop()
    }

    private val config = NetworkConfig<Parcelable>(baseUrl = "https://auth.invalid/abs/pub/xapi")

    /** The sign-in challenge of the catalogue's customer: the server sends her a one-time code. */
    private suspend fun challenge(login: String = "ana@example.com"): SignInResponse {
        lateinit var challenge: SignInResponse
        HandleOktaSignIn(object : BaseDelegate<SignInResponse> {
            override fun onSuccess(response: SignInResponse?) { challenge = response!! }
            override fun onError(error: NetworkErrorWrapper?) = fail("sign-in: ${error?.httpStatus} ${error?.errorString}")
        }, SignInRequest(login, Context("DEVICE-1")), "hash", config).startCoroutineNwConnection(false)
        return challenge
    }

    @Test
    fun signsInWithTheCodeTheServerSent() = runBlocking {
        val challenge = challenge()
        assertEquals("ana@example.com", challenge.userId) // the login typed, which the code screen names
        assertEquals("MFA_CHALLENGE", challenge.status)

        val code = JsonParser.parseString(URL(server.baseUrl() + "/stubserver/otp?login=ana@example.com").readText())
            .asJsonObject["code"].asString
        lateinit var session: OktaMfaOTPResponse
        val verify = HandleOktaOidcSignInOTPValidationV2(object : BaseDelegate<OktaMfaOTPResponse> {
            override fun onSuccess(response: OktaMfaOTPResponse?) { session = response!! }
            override fun onError(error: NetworkErrorWrapper?) = fail("verify: ${error?.httpStatus} ${error?.errorString}")
        }, challenge.factors!!.getFactorId(challenge.factorType), challenge.oktaId!!, challenge.stateToken, code, null,
            emptyList(), config.baseUrl!!)
        verify.startCoroutineNwConnection(false)
        assertEquals("SUCCESS", session.status)
        assertEquals("okta-100000001", session._embedded!!.user!!.id)
        assertEquals("ana@example.com", session._embedded!!.user!!.profile!!.login)

        assertEquals(403, verify.getSuspendedNwConnectionResults(false)!!.err!!.httpStatus)
    }

    /** A wrong code gets the invalid-code error that the code screen shows inline (CSMS0120). */
    @Test
    fun wrongCodeGetsTheInvalidCodeError() = runBlocking {
        val challenge = challenge()
        val code = JsonParser.parseString(URL(server.baseUrl() + "/stubserver/otp?login=ana@example.com").readText())
            .asJsonObject["code"].asString
        var invalid: NetworkErrorWrapper? = null
        HandleOktaOidcOTPValidation(object : BaseDelegate<OktaMfaOTPResponse> {
            override fun onSuccess(response: OktaMfaOTPResponse?) = fail("a wrong code was taken")
            override fun onError(error: NetworkErrorWrapper?) { invalid = error }
        }, challenge.factors!!.getFactorId(challenge.factorType), challenge.stateToken, "%06d".format((code.toInt() + 1) % 1_000_000),
            "MFA_CHALLENGE", challenge.userId!!, "ana@example.com", emptyList(), config.baseUrl!!, true, null, null, "", challenge.factorType)
            .startCoroutineNwConnection(false)
        assertEquals("CSMS0120", invalid!!.errorCode)
    }

    /**
     * The data's accounts in conflict states: the locked one gets CSMS0149, which the sign-in screen branches on; the one
     * whose phone is not enrolled gets its code by email, CSMS0208 in the answer's errors.
     */
    @Test
    fun accountsInConflictStatesGetTheirCodes() = runBlocking {
        var locked: NetworkErrorWrapper? = null
        HandleOktaSignIn(object : BaseDelegate<SignInResponse> {
            override fun onSuccess(response: SignInResponse?) = fail("a locked account got a code")
            override fun onError(error: NetworkErrorWrapper?) { locked = error }
        }, SignInRequest("lee@example.com", Context("DEVICE-1")), "hash", config).startCoroutineNwConnection(false)
        assertEquals("CSMS0149", locked!!.errorCode)

        val notEnrolled = challenge("9255550208")
        assertEquals(listOf("CSMS0208", "email", "ben@example.com"),
            listOf(notEnrolled.errors!!.single().errorCode, notEnrolled.factorType, notEnrolled.userId))
    }
}
