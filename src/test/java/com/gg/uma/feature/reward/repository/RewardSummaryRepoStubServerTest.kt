package com.gg.uma.feature.reward.repository

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.onMainLooper
import com.gg.uma.common.Status
import com.gg.uma.room.RoomDataBaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The member's rewards points against the stand-in server through the rewards repository, as the member screen
 * and the rewards page read its scorecard: the base points scorecard carries the points the server holds for the
 * member, in each bucket either of them reads.
 */
@RunWith(ProcessStartRunner::class)
class RewardSummaryRepoStubServerTest {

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
    fun scorecardGivesTheMembersPoints() {
        signIn(server)

        val context = RuntimeEnvironment.getApplication()
        val repository = RewardSummaryRepoImpl(context, RoomDataBaseProvider.getInstance(context).albertsonDataBase)
        val scorecard = onMainLooper { repository.getRewardScoreCardAPIDataV2() }
        assertEquals(scorecard.message, Status.SUCCESS, scorecard.status)

        val points = server.store().customers.getValue("100000001").points
        assertEquals(listOf("BASEPOINTS", points), scorecard.data!!.let { listOf(it.programType, it.balance) })
        // The rewards page takes the same scorecard's points available: the member's points, as the member screen.
        val summary = onMainLooper { repository.convertScoreCardToRewards(scorecard.data) }!!
        assertEquals(listOf(points, points), listOf(summary.rewardsAvailable, summary.rewardPoints))
    }
}
