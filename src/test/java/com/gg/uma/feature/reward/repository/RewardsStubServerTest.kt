/*
 * Runs the rewards repositories against a local StubServer. The redeem test signs in, stores the
 * refresh token, fetches the rewards gallery and maps it to see-all items with 1250 points. It
 * then clips the reward with offer id 8800002 through ClipOfferUseCaseImpl and checks that the
 * scorecard balance becomes 750, that the reward's status becomes C and that a second clip fails.
 * The history test saves the signed-in token's profile data and reads the history entries with the
 * balance after each. Every test starts with HostKeyStore installed as a security provider and
 * ends signed out, with the server stopped and the provider removed.
 */
package com.gg.uma.feature.reward.repository

import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.room.RoomDataBaseProvider
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.security.Security

/**
 * The member's rewards against the stand-in server through the app's repositories: the rewards page's gallery and
 * redeeming a reward (its clip), which takes the reward's points; the points history of the member's household,
 * whose id the sign-in's token carries.
 */
@RunWith(ProcessStartRunner::class)
class RewardsStubServerTest {

    private lateinit var server: StubServer
    /**
     * JUnit builds a new instance for each test, so each test reads the application afresh here.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Security.addProvider(HostKeyStore()) // the stored refresh token is encrypted with a key of the key store
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
        // Removes the provider by the name "AndroidKeyStore", so HostKeyStore has to register
        // under that name for setUp's addition to be undone here.
        Security.removeProvider("AndroidKeyStore")
    }

    @Test
    fun redeemingARewardTakesItsPoints() {
        // signIn returns the server's token reply as JSON, and its refresh_token is stored through
        // TokenRepository before any repository call.
        TokenRepository(context).setRefreshToken(signIn(server)["refresh_token"].asString)
        val preference = UMASystemPreference.getInstance(context)
        preference.writeString("selectedStoreId", "1001") // the store of the last list sync
        val db = RoomDataBaseProvider.getInstance(context).albertsonDataBase
        val gallery = GalleryOfferRewardRepoImpl(context, db, preference)
        // first() takes the first emission of the fetchRewards flow; data!! fails if that emission
        // carries no data.
        val rewards = onMainLooper { gallery.fetchRewards().first() }.data!!
        // The points required by each gallery reward, in the order the server lists them.
        assertEquals(listOf(100, 500, 1000, 2000), rewards.map { it.pointsRequired })

        // 1250 is the points figure given to the mapper; the item kept is the reward with offer id
        // 8800002.
        val eggs = RewardDataMapper(context).toSeeAllRewardItemUiData(rewards, 1250).first { it.offerId == "8800002" }
        // The deal repository shares the preference and database used above, so the clip sees the
        // same store id and local data.
        val useCase = ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context), DealRepositoryImpl(context, preference, db), ClipOfferDataMapper())
        val redeemed = onMainLooper { useCase.clipRewardOffer(eggs) }
        // The Resource's message is the assertion's failure text, so a failed clip shows the
        // reason it carries.
        assertEquals(redeemed.message, Status.SUCCESS, redeemed.status)

        // A fresh RewardSummaryRepoImpl over the same database reads the balance after the redeem.
        assertEquals(750, onMainLooper { RewardSummaryRepoImpl(context, db).getRewardScoreCardAPIDataV2() }.data!!.balance)
        // The gallery is fetched again, so the status reflects the server after the clip; here the
        // reward is found by groceryRewardId instead of offerId.
        assertEquals("C", onMainLooper { gallery.fetchRewards().first() }.data!!.first { it.groceryRewardId == "8800002" }.status)
        // A one-time reward held is not redeemed twice.
        assertEquals(Status.ERROR, onMainLooper { useCase.clipRewardOffer(eggs) }.status)
    }

    @Test
    fun pointsHistoryListsTheHouseholdsPointsWithTheBalanceAfterEach() {
        signIn(server)
        ProfileRepository().saveProfileData(UserSession.token!!) // as the sign-in keeps the token's ids
        val history = onMainLooper { RewardPointsHistoryRepoImpl(context).getRewardsHistoryData(0, 10) }
        assertEquals(history.message, Status.SUCCESS, history.status)
        val entries = history.data!!.transactionHistories!!
        // Entries in the order the server returns them, each paired as its activity type with the
        // balance after it.
        assertEquals(listOf("EARN" to 1250, "BURN" to 930, "EARN" to 1030, "EARN" to 600),
            entries.map { it.activity!!.type!!.name to it.totalBalance!!.points })
    }
}
