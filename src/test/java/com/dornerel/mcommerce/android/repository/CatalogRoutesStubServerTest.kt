/*
 * Reads catalogue answers from a stub server through the app's repositories, as the screens would,
 * and checks them against the server's data for store 1001. Each test starts a server, points the
 * app at it through the network.localServer property and stores the store id; tearDown clears the
 * property and stops the server. Suspending calls go through onMainLooper, while the stores lookup
 * posts to LiveData and is awaited with waitFor.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.deals.repository.BogoDealsRepositoryImpl
import com.gg.uma.feature.eachvslb.repository.ProductIncrementListRepositoryImpl
import com.gg.uma.room.RoomDataBaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * Catalogue answers the screens read from the stand-in server at store 1001: the weight picker of a weighed product,
 * the sub-categories of a department (aisle L3), the departments of the BOGO deals page and in-store mode's stores near a zip.
 */
@RunWith(ProcessStartRunner::class)
class CatalogRoutesStubServerTest {

    private lateinit var server: StubServer
    /**
     * A getter, so each use reads the application of the test that is running.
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

    @Test
    fun weightPickerPricesEachWeightOfAWeighedProduct() {
        // Fuji Apples (UPC 4131) at $1.99 a pound, by the quarter pound up to ten pounds.
        val rows = onMainLooper { ProductIncrementListRepositoryImpl(UserPreferences(context)).getIncrementListData("4131") }
            .data!!.priceAndPromoResponse!!.single().incrementPriceList!!
        // The forty rows run from 0.25 to 10.00 pounds in quarter-pound steps (10 / 0.25 = 40).
        // The first is priced 0.25 × 1.99 = 0.4975, shown as 0.50, and the last 10 × 1.99 = 19.90.
        assertEquals(listOf(40, "0.25", "0.50", "10.00", "19.90"), listOf(rows.size, rows.first().weight, rows.first().price, rows.last().weight, rows.last().price))
    }

    @Test
    fun departmentSubCategoriesAreItsAisles() {
        val departments = onMainLooper { AisleRepository().fetchL3OrL4SubCategories("1_3") }.data!!
        assertEquals(listOf("Bread", "Bakery Desserts"), departments.single().aisles!!.map { it.aisleName })
    }

    @Test
    fun bogoPageListsTheDepartmentsByIdAndName() {
        val repository = BogoDealsRepositoryImpl(context, RoomDataBaseProvider.getInstance(context).albertsonDataBase, UMASystemPreference.getInstance(context))
        // The answer's data is a pair, and its first holds the departments.
        val departments = onMainLooper { repository.fetchBogoDealBRDepartments() }.data!!.first!!
        // The expected order follows the names alphabetically, not the ids, so any change in
        // ordering fails here.
        assertEquals(listOf("1_5" to "Beverages", "1_3" to "Bread & Bakery", "1_2" to "Dairy, Eggs & Cheese", "1_1" to "Fruits & Vegetables",
            "1_4" to "Meat & Seafood", "1_6" to "Snacks & Pantry"), departments.map { it.id to it.name })
    }

    @Test
    fun inStoreModeFindsTheStoresNearAZip() {
        val stores = MutableLiveData<DataWrapper<List<DugObject>>>()
        // The call fills the LiveData itself instead of returning a value, so waitFor idles the
        // main looper until a value arrives.
        DugRepository().getIsmStoresByZipCode(stores, "94566")
        assertEquals("1001", waitFor { stores.value }?.data?.firstOrNull()?.roNo)
    }
}
