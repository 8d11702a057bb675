package com.gg.uma.feature.personalization

import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.placedOrder
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.repository.PurchaseHistoryRepository
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModelFactory
import com.gg.uma.feature.personalization.dfta.repository.DftaRepositoryImpl
import com.gg.uma.feature.personalization.dfta.viewmodel.DftaViewModel
import com.gg.uma.feature.personalization.quickadd.repository.QuickBasketRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.security.Security

/**
 * What the app builds from the signed-in customer's purchase history against the stand-in server, after she has placed
 * an order of milk (her till purchases of stubs/server/data/catalog.json are older: eggs, bread, bananas and juice, then
 * coffee, milk and cereal): buy it again (its departments and products), the quick basket, the personalized carousel of
 * her household and the "don't forget to add" carousel before checkout.
 */
@RunWith(ProcessStartRunner::class)
class PurchaseHistoryStubServerTest {

    private lateinit var server: StubServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Security.addProvider(HostKeyStore()) // the stored refresh token is encrypted with a key of the key store
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        val tokens = signIn(server) // the session the sign-in screens leave
        TokenRepository(context).setRefreshToken(tokens["refresh_token"].asString)
        placedOrder(server, tokens["access_token"].asString) // three of Whole Milk 1 gal (960001001, Dairy 1_2)
    }

    @After
    fun tearDown() {
        Settings.addCartProductIds(hashMapOf()) // the app's cart is static: it outlives the test
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
        Security.removeProvider("AndroidKeyStore")
    }

    @Test
    fun buyItAgainListsTheOrderedProductsByDepartment() {
        val repository = PurchaseHistoryRepository(context, UMASystemPreference.getInstance(context))
        assertEquals(listOf("1_1", "1_2", "1_3", "1_5", "1_6"), onMainLooper { repository.fetchPurchaseHistoryFacets() }.data!!.facets!!.dept!!.map { it.id })
        // Dairy: the milk of today's order, then the eggs bought in store.
        assertEquals(listOf("960001001", "960001004"), onMainLooper { repository.getPurchaseHistoryProducts(true, listOf("dept" to "1_2")) }.data!!.map { it.id })
    }

    @Test
    fun buyItAgainGridTakesTheFirstPageOnTheDepartmentsLoad() {
        val viewModel = BIAViewModelFactory(context).create(BIAViewModel::class.java)
        // What the buy it again screen asks once its departments are in (ShoppingListBiaDetailsFragment).
        viewModel.fetchPaginationDataWithDept(isFromBuyItAgainLanding = false, pageIncrement = false)
        // The milk of today's order, then her till purchases, dated within the 13 months it asks whatever the day.
        assertEquals(listOf("960001001", "990004001", "995005005", "960001004", "970002001", "184070124", "990004003"),
            waitFor { viewModel.getPurchaseHistoryItems().value }!!.map { it.id })
    }

    @Test
    fun quickBasketOffersTheOrderedProducts() {
        val basket = onMainLooper { QuickBasketRepositoryImpl(context, UMASystemPreference.getInstance(context)).fetchQuickBasketData() }
        // Milk, bought twice, first; then the rest, the most recently bought first.
        assertEquals(listOf("960001001", "990004001", "995005005"), basket.data!!.purchases!!.take(3).map { it.id })
    }

    @Test
    fun householdCarouselStartsWithThePastPurchases() {
        UserPreferences(context).hhid = "300000001" // the household of the sign-in token
        val carousel = onMainLooper {
            OrderRepository().fetchPersonalizationCarousel(null, "umaQuickAddOmniCart", false, true, "1001", 14, "store")
        }
        // The milk of today's order, then what she bought in store.
        assertEquals(listOf("960001001", "990004001", "995005005", "960001004", "970002001", "184070124", "990004003"),
            carousel.data!!.productsinfo!!.map { it.id })
    }

    @Test
    fun dontForgetToAddOffersPastPurchasesNotInTheCart() {
        Settings.addCartProductIds(hashMapOf("960001002" to "1")) // the cart the app holds: 2% milk
        val zone = onMainLooper {
            DftaRepositoryImpl(UserPreferences(context), DeliveryTypePreferences(context), OrderRepository()).getZoneDftaFromApi(null)
        }
        // The past purchases first, then the most reviewed of the cart's aisle (Milk & Cream) not in the cart.
        val products = zone.data!!.items!!.single().productInfo!!.map { it!!.id }
        assertEquals(listOf("960001001", "990004001", "995005005", "960001004", "970002001", "184070124", "990004003", "960001003"), products)
    }

    @Test
    fun dontForgetToAddSheetListsItsCarousel() {
        Settings.addCartProductIds(hashMapOf("960001002" to "1"))
        val viewModel = DftaViewModel.Factory().create(DftaViewModel::class.java)
        viewModel.getDftaZoneDataFromApi() // as the cart does before it opens the sheet
        val zone = waitFor { viewModel.apiResponse.value }!!.data!!
        viewModel.setAemZoneData(zone) // as the sheet does with the zone the cart kept
        val list = waitFor { viewModel.landingLiveData.value }!!.dataList
        assertEquals(listOf("Don't forget to add"), list.map { (it as AEMZoneUiModel).title })
    }
}
