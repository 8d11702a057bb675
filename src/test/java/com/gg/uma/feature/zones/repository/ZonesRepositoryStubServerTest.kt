/*
 * Each test launches a StubServer on a free port, points the network layer at it through
 * network.localServer, and stores store id 1001 before calling any repository. The zone helper
 * fetches a zone on the main looper and unwraps the success response. AEMZoneDataMapper then turns
 * that response into UI models the way the screens do. The checks compare exact titles, names and
 * ids in order, so they hold only for the server's present data.
 */
package com.gg.uma.feature.zones.repository

import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCaseImpl
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.gg.uma.feature.inappmarketing.datamapper.DESIGN_TYPE_SMALL_IN_APP_STICKY_BANNER
import com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper
import com.gg.uma.feature.wineshop.repository.WineShopLandingRepositoryImpl
import com.gg.uma.feature.wineshop.viewmodel.WineShopLandingViewModel
import com.gg.uma.feature.wineshop.viewmodel.WineShopLandingViewModelFactory
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.room.RoomDataBaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The content the screens load from the stand-in server at store 1001 (stubs/server/data: zones.json, halonav.json,
 * inappmessages.json, static/promos.json): the Shop tab's zone (its shop-by-category tiles), the made-to-order
 * landing's carousel, the marketplace landing's sellers, the wine shop landing's carousels, the header's explore options, the sticky in-app messages and the Promotions tab.
 */
@RunWith(ProcessStartRunner::class)
class ZonesRepositoryStubServerTest {

    private lateinit var server: StubServer
    /**
     * A getter, so each use reads the current application rather than one captured when the class
     * was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        UserPreferences(context).storeId = "1001"
    }

    @After
    fun tearDown() {
        System.clearProperty("network.localServer")
        server.stop()
    }

    /**
     * Runs fetchAEMZone for the screen and zone number on the main looper and casts the result to
     * Success, so a failed fetch ends the test with a ClassCastException. forMkpSeller defaults to
     * false; only the marketplace tests pass true.
     */
    private fun zone(screen: ScreenName, number: Int, forMkpSeller: Boolean = false) =
        (onMainLooper { ZonesRepositoryImpl().fetchAEMZone(screen, number, false, null, forMkpSeller, null, null, null, null) }
            as ApiNetworkResult.Success<AEMParityZoneResponse>).response

    @Test
    fun shopTabShowsTheDepartmentsAsCategoryTiles() {
        // Active zones are reported as strings, so the Shop configuration's zone1 is compared with
        // "true".
        val active = onMainLooper { ZonesRepositoryImpl().fetchActiveZones(false, ScreenName.SHOP) } as ApiNetworkResult.Success
        assertEquals("true", active.response.configurations!!.shop!!.zone1)
        // single() requires the Shop zone to map to one UI model; its tiles must match the
        // expected list in order.
        val tiles = AEMZoneDataMapper().transformZoneResponseToUiModel(1, zone(ScreenName.SHOP, 1), false, screenName = ScreenName.SHOP)
            .aemZoneUiModels!!.single().categoryModelList!!.map { it.tileName }
        assertEquals(listOf("Fruits & Vegetables", "Dairy, Eggs & Cheese", "Bread & Bakery", "Meat & Seafood", "Beverages", "Snacks & Pantry"), tiles)
    }

    @Test
    fun madeToOrderLandingShowsTheBakeryDesserts() {
        // The first argument, 2, matches the zone number fetched.
        val carousel = AEMZoneDataMapper().transformZoneResponseToUiModel(2, zone(ScreenName.MTO_LANDING_PAGE, 2), false, screenName = ScreenName.MTO_LANDING_PAGE)
        assertEquals(listOf("Chocolate Chip Cookies 12 ct", "Blueberry Muffins 4 ct"), carousel.aemZoneUiModels!!.single().productList.map { it.name })
    }

    @Test
    fun marketplaceLandingShowsItsSellers() {
        val active = onMainLooper { ZonesRepositoryImpl().fetchActiveZones(true, ScreenName.MKP_MAIN_LANDING) } as ApiNetworkResult.Success
        assertEquals("true", active.response.configurations!!.marketplaceMainLanding!!.zone2)
        // These are raw response items, not mapped ones; the listing header and the seller list
        // are picked out by their type field.
        val items = zone(ScreenName.MKP_MAIN_LANDING, 2, forMkpSeller = true)!!.items!!
        assertEquals("Marketplace sellers", items.first { it.type == "marketplace-seller-listing" }.title)
        assertEquals(listOf("Valley Pantry Co.", "Morning Table"), items.first { it.type == "marketplace-seller" }.sellerList!!.map { it.sellerName })
    }

    @Test
    fun wineShopLandingShowsItsCarousels() {
        val repository = WineShopLandingRepositoryImpl()
        // This repository takes the screen as the key "wineshop" and returns results read through
        // data, without a Success cast.
        assertEquals("true", onMainLooper { repository.fetchActiveZones() }.data!!.configurations!!.wineshop!!.zone1)
        val carousel = AEMZoneDataMapper().transformZoneResponseToUiModel(1, onMainLooper { repository.fetchAEMZone("wineshop", 1) }.data,
            false, screenName = ScreenName.WINE_LANDING_PAGE)
        assertEquals(listOf("Spring Water 24 pk", "Sparkling Water Lime 8 pk"), carousel.aemZoneUiModels!!.single().productList.map { it.name })
    }

    @Test
    fun wineShopLandingListsItsCarouselsAsZoneRows() {
        // As the landing's onResume sets it: its products are in stock where they ship.
        Constants.IS_FROM_WINE_SCREEN = true
        val viewModel = WineShopLandingViewModelFactory().create(WineShopLandingViewModel::class.java)
        viewModel.getActiveZones()
        // Follows the landing's order: active zones first; then, once waitFor sees the
        // configuration posted, its wine shop part goes back to the view model; only then are
        // zones fetched.
        viewModel.updateAemParityConfig(waitFor { viewModel.aemParityConfigLiveData.value }!!.configurations?.wineshop)
        viewModel.fetchZonesData()
        val rows = waitFor { viewModel.wineAEMListLiveData.value }!!.dataList
        // The walled-garden adapter inflates a row by its uiType: the zone carousel's view holder.
        assertEquals(listOf(R.layout.viewholder_aem_zone, R.layout.viewholder_aem_zone), rows.map { it.uiType })
        // Resets the global flag so it does not carry into later tests.
        Constants.IS_FROM_WINE_SCREEN = false
    }

    @Test
    fun carouselsViewAllOpensTheLandingPagesCarousel() {
        // The marketplace landing's first carousel supplies the ctaLink whose query names the
        // landing page fetched below.
        val carousel = AEMZoneDataMapper().transformZoneResponseToUiModel(1, zone(ScreenName.MKP_MAIN_LANDING, 1, forMkpSeller = true), false,
            screenName = ScreenName.MKP_MAIN_LANDING).aemZoneUiModels!!.single()
        // Built from the app's real repositories and Room database; only fetchZonesData is used.
        val viewModel = AemLandingPageViewModel(
            ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context),
                DealRepositoryImpl(context, UMASystemPreference.getInstance(context), RoomDataBaseProvider.getInstance(context).albertsonDataBase), ClipOfferDataMapper()),
            OrderDetailsUseCaseImpl(OrderRepository()))
        // AemLandingPageFragment opens the page at its first zone (the view model asks the rest once it has it).
        val page = onMainLooper { viewModel.fetchZonesData(ScreenName.LANDING_PAGE, 1, fragment = carousel.ctaLink?.query) }!!.data!!
        assertEquals(listOf("Pantry picks"), page.aemZoneUiModels!!.map { it.title })
        // take(2) checks only the first two products, so the carousel may hold more.
        assertEquals(listOf("Spaghetti 16 oz", "Jasmine Rice 5 lb"), page.aemZoneUiModels!!.single().productList.map { it.name }.take(2))
    }

    @Test
    fun flashCarouselsViewAllOpensTheFlashPageWithItsUtilityBar() {
        // The home screen's second zone holds the carousel whose link leads to the flash page.
        val carousel = AEMZoneDataMapper().transformZoneResponseToUiModel(2, zone(ScreenName.HOME, 2), false,
            screenName = ScreenName.HOME).aemZoneUiModels!!.single()
        val viewModel = AemLandingPageViewModel(
            ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context),
                DealRepositoryImpl(context, UMASystemPreference.getInstance(context), RoomDataBaseProvider.getInstance(context).albertsonDataBase), ClipOfferDataMapper()),
            OrderDetailsUseCaseImpl(OrderRepository()))
        // A "flash/" link opens FlashAemLandingPageFragment, which starts its flash header once the page has a utility bar.
        val page = onMainLooper { viewModel.fetchZonesData(ScreenName.LANDING_PAGE, 1, fragment = carousel.ctaLink?.query) }!!.data!!
        // Zones are compared as type and title pairs: first a utility bar with no title, then a
        // titled zone whose type is null.
        assertEquals(listOf("utility-bar" to null, null to "Delivered in an hour"), page.aemZoneUiModels!!.map { it.type to it.title })
    }

    @Test
    fun exploreOptionsFollowTheStoresPrograms() {
        val halo = onMainLooper { ZonesRepositoryImpl().fetchHaloNavAEMZone("94566") } as ApiNetworkResult.Success
        assertEquals(listOf(true, true), listOf(halo.response.mkpEnabled, halo.response.wineShopEnabled))
        // Only the first item's explore options are checked, by name and in order.
        assertEquals(listOf("Made to Order", "Buy It Again", "Marketplace", "Wine Shop"), halo.response.items!!.first().exploreOptions!!.map { it.name })
    }

    @Test
    fun stickyMessagesAreTheStoresBanners() {
        val messages = onMainLooper { ZonesRepositoryImpl().fetchInAppMarketing("94566") } as ApiNetworkResult.Success
        // Banners keep the server's message order, so their promotion ids must match it.
        val banners = InAppMarketingDataMapper().transformInAppMarketingMessagesToStickyBannerUiModel(messages.response.inAppMessages)
        assertEquals(listOf("IAM-100", "IAM-200"), banners.map { it.promotionID })
        // The one design the dashboard shows (showStickyBanner); any other hides every banner.
        assertEquals(DESIGN_TYPE_SMALL_IN_APP_STICKY_BANNER, banners.first().designType)
    }

    @Test
    fun promotionsAreTheGuestsRunningPromos() {
        val repository = PromoRepositoryImpl(context, UMASystemPreference.getInstance(context), roomDB = RoomDataBaseProvider.getInstance(context).albertsonDataBase)
        val promos = onMainLooper { repository.fetchPromoOffersDetails() } as ApiNetworkResult.Success
        // Titles are compared in the order the repository returns them.
        assertEquals(listOf("$5 off $25 or more", "Free delivery on your first order"), promos.response.map { it.title })
    }
}
