package com.gg.uma.feature.search

import android.os.Looper
import android.provider.Settings
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.common.Status
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModelDataMapper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The product search against the stand-in server through the search repository's program search, as the search
 * results screen calls it: the products parsed from its answer are the catalogue's matches for the term, with the
 * count of the recipes the term finds (the Recipes tab), and the Products with Deals filter keeps those with a deal.
 */
@RunWith(ProcessStartRunner::class)
class SearchRepositoryStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        // A device has an id, which the search request's breadcrumb id carries; Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun tearDown() {
        System.clearProperty("network.localServer")
        server.stop()
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun search(term: String, params: Map<String, String> = mapOf("rows" to "30", "start" to "0")): ProgramSearchResponse {
        val found = GlobalScope.async(Dispatchers.IO) { SearchRepositoryImpl().fetchProgramSearchResponse(term, params) }
        val deadline = System.currentTimeMillis() + 30_000
        while (!found.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("no answer", found.isCompleted)
        val response = runBlocking { found.await() }
        assertEquals(response.message, Status.SUCCESS, response.status)
        return response.data!!
    }

    private fun products(response: ProgramSearchResponse) =
        ProductModel.parseProducts(response.primaryProducts!!.response!!.bloomreachProducts!!)

    private fun names(response: ProgramSearchResponse) = products(response).map { it.id to it.name }

    private fun fujiApples() = products(search("apples")).first { it.name == "Fuji Apples" }

    @Test
    fun searchGivesTheCataloguesMatchesForTheTerm() {
        assertEquals(listOf("990004003" to "Orange Juice 52 oz", "990004004" to "Apple Juice 64 oz"), names(search("juice")))
    }

    @Test
    fun theWeightSheetsProductCarriesItsPricePerPound() {
        // LbVsEachBottomSheetFragment's price-per-pound line is bound to the sheet's product's weightString.
        val apples = fujiApples()
        assertEquals("\$1.99 / lb", apples.weightString)
    }

    @Test
    fun theWeighedProductsCardShowsItsPricePerPound() {
        // The search results' product card formats the price per unit of a product sold by weight (displayType 3).
        val apples = fujiApples()
        val card = with(ProductCardUiModelDataMapper) { apples.getProductCardUiModel(0) }
        assertEquals("\$1.99 / lb", card.priceUiModel?.productPrice)
    }

    @Test
    fun searchCountsTheRecipesForTheRecipesTab() {
        assertEquals(1, search("salmon").recipe!!.response!!.numFound)
    }

    @Test
    fun theMadeToOrderDepartmentsProductsAreMadeToOrderAtItsCounter() {
        // Store 1001 makes Bread & Bakery (1_3) to order: its cookies open the made-to-order page, juice does not.
        fun mto(term: String) = ProductModel.parseProducts(search(term).primaryProducts!!.response!!.bloomreachProducts!!)
            .map { Triple(it.name, it.isMtoProduct, it.serviceDeptNum) }
        assertEquals(listOf(Triple("Chocolate Chip Cookies 12 ct", "true", "1_3")), mto("cookies"))
        assertEquals(listOf(null to null), mto("orange juice").map { it.second to it.third })
    }

    @Test
    fun productsWithDealsKeepsOnlyProductsWithADeal() {
        val withDeals = search("juice", mapOf("rows" to "30", "start" to "0", "fq_4" to "offerType:\"Y\""))
        assertEquals(listOf("990004003" to "Orange Juice 52 oz"), names(withDeals))
    }
}
