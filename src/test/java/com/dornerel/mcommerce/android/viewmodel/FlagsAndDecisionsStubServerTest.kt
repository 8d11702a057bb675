package com.dornerel.mcommerce.android.viewmodel

import android.app.Activity
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.gg.uma.feature.newmember.utils.ReferralUtils
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.PrefetchCallStatus
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.authenticator.util.UserSession
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.productlistl2.viewModel.ProductListL2ViewModel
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
import stubserver.StubServer
import java.util.concurrent.CompletableFuture

/**
 * The feature flags and the A/B decisions the app takes from the stand-in server through the main view model: the
 * flags open the wallet's payment methods and keep checkout's cards in the form the code defaults to; after the
 * app's prefetch, Target's decision for the redesigned product page, with the server's flag, opens the product page
 * in its redesigned form; the flags and Target's "b" open the cart's gift tile, bag fee row and Schedule & Save; the
 * shopL2Zone flag and the L2 zones open a category on the L2 screen with its products; with the referral flag, a
 * referral link's code is kept for the sign-up's referral.
 */
@RunWith(ProcessStartRunner::class)
class FlagsAndDecisionsStubServerTest {

    private lateinit var server: StubServer
    private lateinit var viewModel: MainActivityViewModel

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        viewModel = MainActivityViewModel.Factory().create(MainActivityViewModel::class.java)
        val saved = CompletableFuture<Boolean>()
        viewModel.fetchFeatureFlags { saved.complete(it) }
        assertEquals(true, waitFor { saved.getNow(null) })
    }

    @After
    fun tearDown() {
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun referralLinkKeepsItsCodeForTheSignUp() {
        // a new install: no one signed in, the shown screen this app's (an earlier test's sign-in and screen stay in statics)
        UserSession.refreshToken = null
        Settings.GetSingltone().setUiContext(Robolectric.buildActivity(Activity::class.java).create().get())
        // the link uma://performaction?pushsection=createaccount&referralcode=FRIEND5 as the attribution SDK hands it on
        AppsFlyerWrapper.getInstance().captureConversionKeys(mapOf("pushsection" to "createaccount", "referralcode" to "FRIEND5"))
        assertEquals("FRIEND5", ReferralUtils.getReferralRequest()?.referralCode)
    }

    @Test
    fun flagsOpenTheWalletsPaymentMethods() {
        val flags = FeaturesFlagRetriever(RuntimeEnvironment.getApplication())
        assertTrue(flags.isDigitalWallet)
        assertFalse(flags.isCheckoutSlotAndAddressCardComposeEnabled)
    }

    @Test
    fun targetDecisionOpensTheRedesignedProductPage() {
        viewModel.callAdobeTargetPrefetch(true)
        assertEquals(PrefetchCallStatus.SUCCESS, waitFor { viewModel.adobeTargetPrefetchLiveData.value })
        viewModel.callAdobeTargetCache(ABTestingHelper.PrefetchLocation.PREFETCH_PDP_REDESIGN_NEW)

        assertNotNull("no decision", waitFor { viewModel.isPdpRedesignNewEnable.takeIf { it } })
        assertTrue(viewModel.showRedesignedPdp())
    }

    @Test
    fun flagsAndDecisionOpenTheCartsGiftBagFeeAndScheduleAndSave() {
        // giftingPhase3: checkout's gift section (CheckoutViewModel.isGiftingUIEnabled) once the cart's gift sheet has set a gift.
        assertTrue(UtilFeatureFlagRetriever.isGiftingEnabled() && UtilFeatureFlagRetriever.isGiftingPhase3Enabled()
            && UtilFeatureFlagRetriever.isCustomerCartBagPreferenceEnabled())
        viewModel.callAdobeTargetPrefetch(true)
        assertEquals(PrefetchCallStatus.SUCCESS, waitFor { viewModel.adobeTargetPrefetchLiveData.value })
        viewModel.callAdobeTargetCache(ABTestingHelper.PrefetchLocation.PREFETCH_ECOMINSTORECART)

        assertNotNull("no decision", waitFor { UtilFeatureFlagRetriever.enableECommerceInStore().takeIf { it } })
    }

    @Test
    fun categoryOpensTheL2ScreenWithItsProducts() {
        viewModel.fetchAemZonesConfigL2("1_5")
        assertNotNull(waitFor { viewModel.mL2ActiveZoneIsLoaded.value })
        assertTrue(viewModel.shopL2FFEnabled && viewModel.isExperimentalCategory)

        val l2 = ProductListL2ViewModel().apply { screenName = HandleFetchAEMZone.ScreenName.L2_ZONE }
        l2.updateAemParityConfig(viewModel.mL2ActiveZoneConfig)
        l2.fetchInitialZones("1_5", "Beverages")
        val carousel = waitFor { l2.aemZoneLiveData.value?.dataList?.filterIsInstance<AEMZoneUiModel>()?.firstOrNull() }
        assertEquals(listOf("Ground Coffee Medium Roast 12 oz", "Whole Bean Coffee Dark Roast 12 oz", "Orange Juice 52 oz",
            "Apple Juice 64 oz", "Spring Water 24 pk", "Sparkling Water Lime 8 pk"), carousel!!.productList.map { it.name })
    }
}
