package com.gg.uma.feature.deals.viewmodel

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.loyaltyhub.deals.adapter.CategoryTabAdapter
import com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsCategoriesFragment
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.DealsCategoriesViewModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.DealsCategoriesViewModelFactory
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.companion_offer.CompanionOffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.security.Security

/**
 * The deals screens' loads against the stand-in server for the signed-in customer at her store, through their view
 * models: the Categories tab's header count, a deals category link's page, the search's Deals tab and All Deals' clipped
 * count under the deals sort test; and, off the server, the Categories tab's toggles and the events tab's carousels.
 */
@RunWith(ProcessStartRunner::class)
class DealsJobsStubServerTest {

    private lateinit var server: StubServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Security.addProvider(HostKeyStore())
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        TokenRepository(context).setRefreshToken(signIn(server)["refresh_token"].asString)
        UserPreferences(context).storeId = "1001"
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
        Security.removeProvider("AndroidKeyStore")
    }

    @Test
    fun categoriesHeaderCountsTheLoadedDeals() {
        val viewModel = DealsCategoriesViewModelFactory(context).create(DealsCategoriesViewModel::class.java)
        viewModel.getDealsListForCategoriesV2()
        waitFor { viewModel.dealsLiveData.value!!.dataList.ifEmpty { null } }
        // stubs/server/data/catalog.json: the six Weekly Ad Coupons, then the eight offers each in its category.
        assertEquals(14, viewModel.getTotalCategoryDealsCount())
    }

    @Test
    fun categoryPageOfALinksAisleIdListsThatCategorysDeals() {
        val categories = DealsCategoriesViewModelFactory(context).create(DealsCategoriesViewModel::class.java)
        categories.getDealsListForCategoriesV2() // stores the offers
        waitFor { categories.dealsLiveData.value!!.dataList.ifEmpty { null } }
        onMainLooper { AisleRepository().fetchShopByAisle() } // stores the departments, as the Shop tab does
        val viewModel = CategoryDetailsViewModelFactory(context).create(CategoryDetailsViewModel::class.java)
        var polls = 0 // loaded again each second until the departments and offers stored above are read
        val deals = waitFor {
            if (polls++ % 20 == 0) viewModel.getAllDealsDataForCategory("", false, "1_2") // pushsection=catSpecificDeals/1_2
            viewModel.dealsLiveData.value?.dataList?.ifEmpty { null }
        }
        assertEquals("Dairy, Eggs & Cheese", viewModel.dealsTitleLiveData.value)
        assertEquals(listOf("$1.00 OFF Whole Milk", "$1.50 OFF Eggs"), deals?.map { (it as DealUiModel).priceUnit })
    }

    @Test
    fun searchsDealsTabGivesTheStoredDealsOfTheQuery() {
        val viewModel = DealsViewModelFactory(context).create(SearchResultsViewModel::class.java)
        viewModel.searchQuery = "coffee" // the search loads the deals (fetchAllDealsData)
        val found = waitFor { viewModel.searchDealsLiveData.value }?.dataList
        assertEquals(listOf("$2.00 OFF Coffee"), found?.map { (it as DealUiModel).priceUnit })
    }

    @Test
    fun sortTestsAllDealsLoadCountsTheClippedDeals() {
        val viewModel = DealsViewModelFactory(context).create(DealsViewModel::class.java)
        viewModel.fetchAllDealsDataV2() // All Deals' load under the deals sort test; it stores the offers
        waitFor { viewModel.dealsLiveData.value!!.dataList.ifEmpty { null } }
        val deals = DealRepositoryImpl(context, UMASystemPreference.getInstance(context), RoomDataBaseProvider.getInstance(context).albertsonDataBase)
        onMainLooper { ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context), deals, ClipOfferDataMapper()).clipOffer("9100002", null) }
        viewModel.fetchAllDealsDataV2() // back on All Deals
        assertEquals(1, waitFor { viewModel.clippedDealCountsLiveData.value?.takeIf { it > 0 } })
    }

    @Test
    fun categoryTabTogglesCategoriesWithoutDeals() {
        val adapter = CategoryTabAdapter(DealsCategoriesFragment(), RecyclerView(context), object : OnClick<BaseUiModel> {})
        val aisle = CategoriesUiModel(aisleName = "Produce") // deals = null, as DealsDataMapper.getCategoriesData builds it
        val event = CategoriesUiModel(categoryName = "Weekly Ad Coupons", deals = emptyList())
        adapter.itemList.addAll(listOf(aisle, event))
        adapter.expandCategory(aisle, notifyChange = false) // a tap on the aisle expands it,
        adapter.collapseCategory(aisle, notifyChange = false) // the next collapses it
        adapter.expandCategory(event, notifyChange = false)
        assertEquals(listOf<BaseUiModel>(aisle, event), adapter.itemList)
    }

    @Test
    fun eventsTabShowsTheFreeOffersCarouselOnce() {
        val offers = List(2) { CompanionOffer(offerId = "f$it", events = listOf("Free Offers")) } +
            List(10) { CompanionOffer(offerId = "s$it", events = listOf("Spring")) }
        val tab = DealsDataMapper(context).getAllEventsDealsData(offers) as EventTabUiModel
        // Ten deals, the see-all limit, show without a see-all card.
        assertEquals(listOf("Free Offers" to 2, "Spring" to 10), tab.eventDeal.map { it.dataHeader to it.dataEvent.size })
    }
}
