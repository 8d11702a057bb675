package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMAppMessagesPreference
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.PartnerOffersPageViewModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.PartnerOffersPageViewModelFactory
import com.gg.uma.util.PartnerPromoOfferType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * Content feeds against the stand-in server: the in-app messages that the content service gives each page, and the
 * partner offers page (Deals' Promo tab, its partner carousel's View all) with the club's partner offers that run.
 */
@RunWith(ProcessStartRunner::class)
class ContentFeedsStubServerTest {

    private lateinit var server: StubServer
    private val context get() = RuntimeEnvironment.getApplication()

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

    @Test
    fun inAppMessagesAreKeptForTheirPages() {
        onMainLooper { AEMAppMessagesRepository().callAEMAppMessagesApi<GeneralNetworkFactory>() }
        assertEquals(listOf(listOf("cart")), AEMAppMessagesPreference(context).experienceList.map { it.triggers?.pageName })
    }

    @Test
    fun partnerOffersPageListsTheMembersRunningPartnerOffers() {
        val viewModel = PartnerOffersPageViewModelFactory(context).create(PartnerOffersPageViewModel::class.java)
        viewModel.fetchPartnerPromoOffers(PartnerPromoOfferType.B4U_DEFAULT)
        val offers = waitFor { viewModel.partnerPromosLiveData.value }!!
        assertEquals(listOf("10 cents off per gallon", "6 months of streaming"), offers.map { (it as PromoOffersUiModel).title })
    }
}
