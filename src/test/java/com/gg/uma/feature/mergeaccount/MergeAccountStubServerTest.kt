/*
 * Signs in against the stub server and stores the refresh token and customer id that the profile
 * repository reads. It then calls the matching-accounts steps in screen order: it lists the single
 * other account, verifies it twice (first with a partial email, then with the full one), and
 * merges the verified account. The closing point total is read straight from the server's store,
 * so the merge is checked on the server side as well as in the response.
 */
package com.gg.uma.feature.mergeaccount

import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.gg.uma.feature.mergeaccount.model.MatchingAccount
import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIRequest
import com.gg.uma.feature.mergeaccount.model.MergeAccountsRequest
import com.gg.uma.feature.mergeaccount.model.VerifyAccounts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The data's customer merging her duplicate account against the stand-in server through the profile repository, as
 * the merge screens call it: the other account is listed with its email masked, verified once its email is typed in
 * full, and merged into the signed-in one.
 */
@RunWith(ProcessStartRunner::class)
class MergeAccountStubServerTest {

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
    fun duplicateAccountIsVerifiedByItsEmailAndMerged() {
        // Registered before setRefreshToken, since storing the token goes through a key store
        // provider.
        java.security.Security.addProvider(HostKeyStore())
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(signIn(server)["refresh_token"].asString)
        UserPreferences(RuntimeEnvironment.getApplication()).safeCustUuID = "100000001"
        val repository = ProfileRepository()
        // single() fails unless exactly one other account comes back, and that account's ids and
        // hashes are reused in every verify request below.
        val other = onMainLooper { repository.fetchMatchingAccounts() }.data!!.otherAccounts!!.single()
        assertEquals("a***@work.example.com", other.emailAddress)

        fun verify(email: String) = onMainLooper {
            repository.verifyMatchingProfileForEmailOrPhone(MatchingProfileVerifyAPIRequest(arrayListOf(
                MatchingAccount(other.customerId, email, other.emailHash, other.phoneNumber, other.phoneHash))), "100000001", other.customerId!!)
        }.data!!.accounts!!.single()
        // A partial email earns no verification key, so only the second call, with the full email,
        // yields an account fit to merge.
        assertNull(verify("ana@work.example.com").emailVerificationKey)
        val verified = verify("ana.lopez@work.example.com")

        // The account returned by the full-email verification is sent unchanged.
        val merged = onMainLooper { repository.mergeAccounts(MergeAccountsRequest(VerifyAccounts("100000001"), listOf(verified)), "100000001", "100000001") }
        assertEquals("complete_success", merged.data!!.status)
        assertEquals(1550, server.store().customers["100000001"]!!.points) // 1250 and the other account's 300
    }
}
