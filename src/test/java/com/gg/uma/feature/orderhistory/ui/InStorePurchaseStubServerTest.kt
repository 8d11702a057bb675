/*
 * Checks that opening an in-store purchase's details from the wallet's purchase history adds
 * exactly one detail container, and that a single back press returns to the tabs. The test signs
 * in against a local stub server and hosts WalletContainerFragment in a MainActivity. It then
 * navigates the container's nav host to the purchase history destination and drives the in-store
 * tab's view model to open transaction T1. setUp installs the server, its address property and the
 * key store provider. tearDown signs out before the server is stopped.
 */
package com.gg.uma.feature.orderhistory.ui

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.common.container.InStorePurchaseDetailContainerFragment
import com.gg.uma.common.container.WalletContainerFragment
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel
import com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel
import com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubserver.StubServer

/** The Member tab's in-store purchases: a purchase's details open once, and one back returns to the purchases. */
@RunWith(ProcessStartRunner::class)
class InStorePurchaseStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        // Security.addProvider skips a provider whose name is already installed, so repeating this
        // for each test installs it once.
        java.security.Security.addProvider(HostKeyStore())
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun aPurchasesDetailsOpenOnceAndOneBackLeavesThem() {
        signIn(server)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val container = WalletContainerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        // The !! fails the test if waitFor gives null. The start destination's fragment supplies
        // the NavController used to navigate.
        waitFor { container.navigator?.currentFragment }!!.let { start ->
            NavHostFragment.findNavController(start).navigate(R.id.purchaseHistoryFragment)
        }
        val tabs = waitFor { container.navigator?.currentFragment as? PurchaseHistoryTabs }!!
        // A tab fragment counts only once its view exists. ViewModelProvider, with that fragment
        // as owner, returns the view model already held in its store, if one exists.
        val inStore = waitFor { tabs.childFragmentManager.fragments.filterIsInstance<InStorePurchaseFragment>().firstOrNull { it.view != null } }!!
        // as a row's "View details" does (InStorePurchaseHistoryViewModel.onClick)
        ViewModelProvider(inStore, InStorePurchaseHistoryViewModelFactory())[InStorePurchaseHistoryViewModel::class.java]
            .navigateToOrderDetails(OrderHistoryV3UiModel(transactionID = "T1"))
        assertNotNull(waitFor { container.navigator?.currentFragment as? InStorePurchaseDetailContainerFragment })
        // The count fails if more than one detail container sits among the wallet container's
        // child fragments.
        assertEquals(1, container.childFragmentManager.fragments.count { it is InStorePurchaseDetailContainerFragment })

        // onBackPressed must report that it handled the press.
        assertTrue(container.onBackPressed())
        assertNotNull(waitFor { container.navigator?.currentFragment as? PurchaseHistoryTabs })
    }
}
