package com.gg.uma.common

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.dornerel.mcommerce.android.R
import com.gg.uma.feature.instorereceipts.ui.InStoreReceiptsFragment
import com.gg.uma.feature.passkeys.ui.CreatePasskeyFragment
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tab graphs, read as the tab containers read them (UMAFragmentNavigator's destinations), hold what the screens
 * in them navigate to: the Deals tab's games pill, the home merge prompt's get-started, a list's details, the unified
 * scanner, the profile page's in-store receipts and passkeys.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavGraphsTest {

    private fun graph(id: Int): NavGraph {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(UMAFragmentNavigator(activity, manager, android.R.id.content))
            addNavigator(FragmentNavigator(activity, manager, android.R.id.content))
            addNavigator(DialogFragmentNavigator(activity, manager))
        }
        return NavInflater(activity, provider).inflate(id)
    }

    /** The class of the screen that [id] (an action of the graph, else a destination) opens. */
    private fun NavGraph.opens(id: Int): String? =
        (findNode(getAction(id)?.destinationId ?: id) as? FragmentNavigator.Destination)?.className

    @Test
    fun tabGraphsHoldTheScreensTheirCodeOpens() {
        val deals = graph(R.navigation.nav_graph_deals)
        assertEquals("com.gg.uma.feature.loyaltyhub.deals.ui.PlayAndEarnFragment", deals.opens(R.id.action_launchPad_to_bonusPathGamesFragment))
        assertEquals("com.gg.uma.feature.episodicgames.ui.GamesDetailsFragment", deals.opens(R.id.gamesDetailsFragment))
        // The deep links' screens: games (pushsection=gamecenter, bonuspath, gamedetail) and the household's members (familymembers).
        assertEquals("com.gg.uma.feature.loyaltyhub.deals.ui.PlayAndEarnFragment", deals.opens(R.id.bonusPathGamesFragment))
        assertEquals("com.gg.uma.feature.household.ui.HouseholdMembersFragment",
            graph(R.navigation.nav_graph_member).opens(R.id.action_memberFragmentV2_to_householdFragment))
        assertEquals("com.gg.uma.feature.mergeaccount.ui.MergeAccountContainerFragment",
            graph(R.navigation.nav_graph_home).opens(R.id.mergeAccountContainerFragment))
        assertEquals("com.gg.uma.feature.shoppinglist.ui.ShoppingListProductsFragment",
            graph(R.navigation.nav_graph_shopping_list).opens(R.id.action_shoppingListEntryFragment_to_shoppingListDetailsFragment))
        // the unified scanner, which the Browse header's scan opens through the tab's graph
        assertEquals("com.gg.uma.feature.scan.GlobalScanFragNew", graph(R.navigation.nav_graph_browse).opens(R.id.newGlobalScanFrag))
        // the profile page's in-store receipts and passkeys rows (the member tab's graph)
        val member = graph(R.navigation.nav_graph_member)
        assertEquals(InStoreReceiptsFragment::class.java.name, member.opens(R.id.navigateToInStoreReceipts))
        assertEquals(CreatePasskeyFragment::class.java.name, member.opens(R.id.createPasskeyFragment))
    }

    /** Checkout's sheet takes its step from the top destination's label after a back (the store picker's arrow). */
    @Test
    fun progressiveFlowScreensAreLabelledWithTheirSteps() {
        val flow = graph(R.navigation.nav_graph_progressive_flow)
        fun step(id: Int) = ProgressiveFlowSteps.from(flow.findNode(id)?.label?.toString())
        assertEquals(ProgressiveFlowSteps.SLOT, step(R.id.slotSelectionFragment))
        assertEquals(ProgressiveFlowSteps.ADDRESS, step(R.id.addressFragment))
        assertEquals(ProgressiveFlowSteps.CONTACT, step(R.id.contactInfoFragment))
    }

    /** The merge steps open in the container's NavHostFragment, where each finds the container as its parent's parent. */
    @Test
    fun mergeAccountStepsOpenInTheContainersNavHost() {
        val merge = graph(R.navigation.nav_graph_merge_account)
        listOf(R.id.mergeAccountFragment, R.id.mergeAccountChoosePrimaryFragment, R.id.mergeAccountReviewScreenFragment).forEach {
            assertEquals("fragment", merge.findNode(it)!!.navigatorName)
        }
    }
}
