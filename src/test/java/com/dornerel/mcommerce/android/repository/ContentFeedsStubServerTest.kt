package com.dornerel.mcommerce.android.repository

import com.dornerel.coreui.customviews.ImageExperience
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.PartnerOffersPageViewModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.PartnerOffersPageViewModelFactory
import com.gg.uma.util.PartnerPromoOfferType
import androidx.lifecycle.MutableLiveData
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CompletableFuture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * Content feeds against the stand-in server: the in-app messages that the content service gives each page (the zip
 * code page's image), and the partner offers page (Deals' Promo tab, its partner carousel's View all) with the club's
 * partner offers that run; the popular items feed that a guest's home carousel shows.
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
        assertEquals(listOf(listOf("zipcode")), AEMAppMessagesPreference(context).experienceList.map { it.triggers?.pageName })
        // The zip code page shows its message as an image, which the server serves (a failed load throws in MessageExperience).
        val messages = AEMAppMessagesRepository().getExperienceList(NewToSafewayViewModel.MESSAGE_EXPERIENCE)
        val image = waitFor { messages.value?.get(NewToSafewayViewModel.MESSAGE_EXPERIENCE) } as ImageExperience
        assertEquals(200, (URL(image.url).openConnection() as HttpURLConnection).responseCode)
    }

    @Test
    fun partnerOffersPageListsTheMembersRunningPartnerOffers() {
        // The flags as the start fetches them (enablePartnersOffersV2).
        val flags = CompletableFuture<Boolean>()
        MainActivityViewModel.Factory().create(MainActivityViewModel::class.java).fetchFeatureFlags { flags.complete(it) }
        waitFor { flags.getNow(null) }
        val viewModel = PartnerOffersPageViewModelFactory(context).create(PartnerOffersPageViewModel::class.java)
        viewModel.fetchPartnerPromoOffers(PartnerPromoOfferType.B4U_DEFAULT)
        val offers = waitFor { viewModel.partnerPromosLiveData.value }!!
        // With enablePartnersOffersV2 the page asks the V2 offers of its taxonomy (banner4u: the partners' own offers);
        // the non-subscriber's streaming offer is the claimable one (its CTA opens the partner page).
        assertEquals(listOf("1 month of StreamCo", "\$10 off your first ride", "10 cents off per gallon"), offers.map { (it as PromoOffersUiModel).title })
        assertEquals("Claim", (offers.first() as PromoOffersUiModel).ctaTextMobile)
    }

    @Test
    fun popularItemsFeedGivesTheHomeCarouselItsProducts() {
        UserPreferences(context).storeId = "1001"
        val popular = MutableLiveData<DataWrapper<List<ProductObject>>>()
        onMainLooper { ProductListRepository().fetchMostPopularProductsWithStale(popular, 10) }
        // The feed's ids, priced at the store, as the home's popular items carousel reads them.
        val products = waitFor { popular.value?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Bananas", "Ground Coffee Medium Roast 12 oz", "Large Eggs 12 ct", "Whole Milk 1 gal"), products?.map { it.name }?.sorted())
        // The carousel's cards (HomeViewModel.updateProductDataToList) open each product by the feed's id.
        assertEquals(listOf("184070124", "960001001", "960001004", "990004001"), ProductModel.parse(products).mapNotNull { it.id }.sorted())
    }
}
