/*
 * Runs checkout against a StubServer launched for each test, with the server's base URL published
 * through a system property, and drives real view models and fragments. One test reads the
 * progressive flow's completed steps from a fresh checkout, and one checks that a pickup choice
 * saved through the service-type repository survives a later profile save. Two open the checkout
 * screen inside MainActivity and save instructions or a tip through the flow's screens. The UI
 * tests pause the Choreographer and move the main looper's clock through shown, so fragments,
 * LiveData and frames only advance while a wait polls.
 */
package com.gg.uma.feature.checkout

import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.customviews.UMAExtEditText
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.deviceOnline
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.api.util.Utils
import com.gg.uma.common.container.CheckoutContainerFragment
import com.gg.uma.feature.checkout.ui.CheckoutDriverTipFragment
import com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel
import com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowController
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ui.ProgressiveFlowContainerFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServer

/**
 * The checkout steps of the progressive flow: a first checkout without a reserved slot has the slot step left (the
 * flow starts on it), delivery instructions saved in the flow's instructions screen and a tip saved in the tip editor
 * reload checkout.
 */
@RunWith(ProcessStartRunner::class)
class CheckoutStepsStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        // System properties are JVM-wide; tearDown clears this one so nothing run afterwards in
        // the same process still reaches a stopped server.
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        // Sign-out comes before the property is cleared and the server stops, so any call it makes
        // still has a server to reach.
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun firstCheckoutWithoutASlotHasTheSlotStepLeft() {
        signIn(server)
        // The cart update runs through onMainLooper; the checkout fetched next sees these three
        // units.
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 3)), "94566") }
        val viewModel = CheckoutViewModelFactoryProvider().create(CheckoutViewModel::class.java)
        viewModel.isCheckoutMode = true
        // fetchCheckoutDetails answers asynchronously, so the test polls the checkout LiveData
        // with waitFor until data arrives instead of reading it right away.
        viewModel.fetchCheckoutDetails()
        assertNotNull("no checkout", waitFor { viewModel.checkout.value?.data })

        // updateProgressiveSteps is called only once the checkout is there, and the controller is
        // then built over the resulting progressiveStepsCompleted.
        viewModel.updateProgressiveSteps()
        val steps = ProgressiveFlowController(viewModel.progressiveStepsCompleted)
        assertTrue(steps.isStepCompleted(ProgressiveFlowSteps.ADDRESS))
        assertFalse(steps.isStepCompleted(ProgressiveFlowSteps.SLOT))
        assertFalse(steps.isProgressiveFlowCompleted())
    }

    @Test
    fun pickupChosenInTheHeaderOutlivesTheProfileRead() {
        // HostKeyStore is added as a JCA security provider before any token is stored.
        java.security.Security.addProvider(HostKeyStore())
        val context = RuntimeEnvironment.getApplication()
        // The refresh token from signIn is stored through TokenRepository before the profile calls
        // that follow.
        TokenRepository(context).setRefreshToken(signIn(server)["refresh_token"].asString)
        UserPreferences(context).safeCustUuID = "100000001"
        // The header's store sheet: Pickup at 2 Hopyard Rd
        val saved = MutableLiveData<DataWrapper<ProfileResponse>>()
        // The store id 1002 and the final 6 are the values the assertions below expect the later
        // profile read to keep; the banner host name comes from the settings singleton.
        SelectServiceTypeRepository().updateUCADeliveryPrefsV2(ProfileResponse(), saved, "1002", Settings.GetSingltone().appBanner.hostName, "94588", "2 Hopyard Rd", 6)
        assertEquals(DataWrapper.STATUS.SUCCESS, waitFor { saved.value }!!.status)

        // The profile read again (home, checkout) keeps the choice that checkout asks with
        ProfileRepository().saveProfileData(UserSession.token!!)
        assertEquals(6, DeliveryTypePreferences(context).selectedDeliveryPreferenceType)
        assertEquals("1002", UserPreferences(context).storeId)
    }

    /** Frames come as the clock moves, as a display gives them (the payment card's shimmer never ends). */
    private fun <T> shown(value: () -> T?) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); value() }

    /**
     * The signed-in customer's checkout screen, opened as the cart opens it, once its checkout has come and the
     * progressive flow that it starts (no slot is reserved) has been closed.
     */
    private fun openCheckout(): Pair<NavHostFragment, CheckoutFragment> {
        java.security.Security.addProvider(HostKeyStore())
        deviceOnline()
        // With the Choreographer paused, frame callbacks run only when the main looper's clock is
        // advanced, which shown does 20 ms at a time.
        ShadowChoreographer.setPaused(true)
        // The signed-in customer, as sign-in keeps her (the address book's calls take her id and refresh token)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(signIn(server)["refresh_token"].asString)
        UserPreferences(RuntimeEnvironment.getApplication()).safeCustUuID = "100000001"
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 3)), "94566") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The activity is built and set up first, then the checkout container is added under the
        // tag "checkout", which the next lookup searches for.
        Utils.addFragment(main, CheckoutContainerFragment.newInstance(), "checkout", null)
        val host = shown {
            // The NavHostFragment lives in the container fragment's child manager, not in the
            // activity's.
            main.supportFragmentManager.findFragmentByTag("checkout")?.childFragmentManager?.findFragmentById(R.id.checkout_fragment_container) as? NavHostFragment
        }!!
        val checkout = shown {
            // Finding the CheckoutFragment is not enough: the wait goes on until its view model's
            // checkout data has loaded, since every caller reads and acts on it.
            host.childFragmentManager.fragments.filterIsInstance<CheckoutFragment>().singleOrNull()?.takeIf { it.checkoutViewModel.checkout.value?.data != null }
        }!!
        // Without a reserved slot the checkout starts the progressive flow over itself; it is
        // dismissed here, and the next wait returns the fragment list only once no flow container
        // remains, so callers start on the bare checkout screen.
        shown { host.childFragmentManager.fragments.filterIsInstance<ProgressiveFlowContainerFragment>().singleOrNull() }!!.dismiss()
        shown { host.childFragmentManager.fragments.takeIf { fragments -> fragments.none { it is ProgressiveFlowContainerFragment } } }
        return host to checkout
    }

    @Test
    fun instructionsSavedFromCheckoutReloadIt() {
        val (host, checkout) = openCheckout()
        checkout.navigateToCDP()
        // The CDP screen sits two child fragment managers below the flow container; the wait also
        // requires its AddressCDPViewModel to hold an address before the view is used.
        val cdp = shown {
            host.childFragmentManager.fragments.filterIsInstance<ProgressiveFlowContainerFragment>().singleOrNull()
                ?.childFragmentManager?.findFragmentById(R.id.progressive_container)?.childFragmentManager?.fragments
                ?.filterIsInstance<CheckoutCDPFragment>()?.singleOrNull()
                ?.takeIf { ViewModelProvider(it)[AddressCDPViewModel::class.java].address?.get() != null }?.view
        }!!
        // Attended delivery is chosen before the instructions are typed, and the save button then
        // sends them.
        cdp.findViewById<View>(R.id.attendedDelivery).performClick()
        cdp.findViewById<UMAExtEditText>(R.id.edtInstructions).editTextView.setText("Ring twice")
        cdp.findViewById<View>(R.id.address_cdp_btn).performClick()
        // The assertion polls until the checkout LiveData is reloaded and carries the saved notes.
        assertEquals("Ring twice", shown { checkout.checkoutViewModel.checkout.value?.data?.orderDeliveryInformation?.deliveryNotes })
    }

    @Test
    fun aTipSavedInTheTipEditorReloadsCheckout() {
        val (host, checkout) = openCheckout()
        // The checkout starts with a tip of exactly 0.0, so a positive tip after saving can only
        // come from the editor.
        assertEquals(0.0, checkout.checkoutViewModel.checkout.value!!.data!!.wysiwygOrderSummary!!.tipAmount!!, 0.0)

        checkout.navigateToDriverTip()
        val editor = shown { host.childFragmentManager.fragments.filterIsInstance<CheckoutDriverTipFragment>().singleOrNull() }!!
        // The child at index 1 of the tip list is clicked; the amount it selects is read back from
        // the editor's view model rather than computed here.
        shown { editor.view?.findViewById<RecyclerView>(R.id.customTipRecyclerView)?.getChildAt(1) }!!.findViewById<View>(R.id.customTipPercentage).performClick()
        val chosen = shown { ViewModelProvider(editor)[CheckoutDriveTipViewModel::class.java].getDriverTipSelected().value?.tipAmount }!!
        editor.requireView().findViewById<View>(R.id.saveCustomTipButton).performClick()
        // takeIf keeps the wait going until the reloaded tip is positive; if it never is, the
        // fallback 0.0 makes the assertion fail against the chosen amount instead of throwing on
        // null.
        assertEquals(chosen, shown { checkout.checkoutViewModel.checkout.value?.data?.wysiwygOrderSummary?.tipAmount?.takeIf { it > 0 } } ?: 0.0, 0.001)
    }
}
