/*
 * Drives the household invite calls of ProfileRepository against a stub server under a signed-in
 * customer. Each server test signs in with passwordTokens, puts the access token in UserSession,
 * stores the refresh token and sets the customer id. It then builds the repository and runs its
 * calls through onMainLooper. tearDown signs out, clears the server URL property and stops the
 * server. The last test needs no server: it feeds a members response straight to
 * HouseholdMembersViewModel.
 */
package com.gg.uma.feature.household

import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.passwordTokens
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.gg.uma.feature.household.model.FutureMembersList
import com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The data's second customer, Max, invited into Ana's household, accepting it against the stand-in server through
 * the profile repository, as the family members screens call it.
 */
@RunWith(ProcessStartRunner::class)
class HouseholdInviteStubServerTest {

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
    fun invitedCustomerAcceptsAndJoinsTheInvitersHousehold() {
        // The key store provider is added before the refresh token is stored.
        java.security.Security.addProvider(HostKeyStore())
        // Signs in as Max, the invited customer; the second test calls passwordTokens without an
        // email.
        val tokens = passwordTokens(server, "max@example.com")
        UserSession.token = OktaAccessToken(tokens["access_token"].asString)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        UserPreferences(RuntimeEnvironment.getApplication()).safeCustUuID = "100000008"
        val repository = ProfileRepository()
        // single() requires exactly one pending household; the test then checks who sent the
        // invite.
        val invite = onMainLooper { repository.fetchFamilyMembersDetails() }.data!!.futureHouseholdsList!!.single()
        assertEquals("Ana", invite.firstName)
        val joined = onMainLooper { repository.callAcceptInviteApi(invite.invitationId!!) }.data!!
        // Accepting puts Max into household 300000001 after Ana, in the order of the members list.
        assertEquals("300000001" to listOf("Ana", "Max"), joined.householdId to joined.membersList!!.map { it.firstName })
    }

    @Test
    fun theInviteJustSentComesFirstInTheAnswer() {
        java.security.Security.addProvider(HostKeyStore())
        val tokens = passwordTokens(server)
        UserSession.token = OktaAccessToken(tokens["access_token"].asString)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        // Customer 100000001 sends the invite into household 300000001, the household Max joins in
        // the first test.
        UserPreferences(RuntimeEnvironment.getApplication()).safeCustUuID = "100000001"
        val sent = onMainLooper { ProfileRepository().callSendInviteApi("300000001", "ben@example.com", "Ben") }.data!!
        // The new invite to Ben comes before Max's pending invite in futureMembersList.
        assertEquals(listOf("Ben", "Max"), sent.futureMembersList!!.map { it.firstName })
    }

    @Test
    fun aLonePendingInviteWithoutMembersKeepsTheEditOption() {
        val viewModel = HouseholdMembersViewModel(ProfileRepository(), UserPreferences(RuntimeEnvironment.getApplication()))
        // With no current members and one PENDING invite, the edit option must still show.
        viewModel.setHouseholdMemberData(
            FamilyMembersDetailsResponse(membersList = arrayListOf(), futureMembersList = arrayListOf(FutureMembersList(firstName = "Ben", status = "PENDING", invitationId = "i1")))
        )
        assertTrue(viewModel.showEditHouseholdMemberOptionVisible)
    }
}
