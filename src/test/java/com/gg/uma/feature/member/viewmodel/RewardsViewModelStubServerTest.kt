package com.gg.uma.feature.member.viewmodel

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.gg.uma.feature.fp.uimodel.FpSubscriptionDetails
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The rewards screen's load against the stand-in server through its view model: the summary goes to the scorecard
 * and the FreshPass details are kept aside, so the list holds only the rows the rewards adapter draws.
 */
@RunWith(ProcessStartRunner::class)
class RewardsViewModelStubServerTest {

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
    fun rewardsListLeavesTheSummaryToTheScorecard() {
        signIn(server)

        val context = RuntimeEnvironment.getApplication()
        val viewModel = MemberViewModelFactory(context).create(RewardsViewModel::class.java)
        viewModel.getRewardsScreenData()

        assertNotNull("no summary", waitFor { viewModel.rewardSummaryUiModelLiveData.value })
        val rows = viewModel.rewardsListLiveData.value!!
        assertFalse(rows.isEmpty())
        assertTrue(rows.map { it.javaClass.simpleName }.toString(), rows.none { it is RewardSummaryUiModel || it is FpSubscriptionDetails })
    }
}
