/*
 * Follows a product's place from its catalogue answer to a pin on the store map. First it fetches
 * the product details and copies them into AisleInfo through Gson. Then it logs in and fetches
 * store 1001's building, its primary floor's map, and the aisle's point in map metres. Finally it
 * turns that point into map pixels. Each SDK call runs on the main looper, in the order shown,
 * because every step needs an id from the step before it.
 */
package com.dornerel.ui.map.abwayfinder.managers

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.sumXCoordinates
import com.dornerel.mcommerce.android.model.catalog.sumYCoordinates
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.ui.map.abwayfinder.content.MapDisplayData
import com.dornerel.ui.map.abwayfinder.models.AppBuilding
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.AppMap
import com.dornerel.ui.map.abwayfinder.utils.AppResult
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** A product page reads its aisle, and the store map of store 1001, from the stand-in server, holds the pin of its place in that aisle. */
@RunWith(ProcessStartRunner::class)
class StoreMapPinStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port; the property then points the app's network at
        // that server.
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        // The store id is stored before the test runs, because the product request reads it from
        // the preferences.
        UserPreferences(RuntimeEnvironment.getApplication()).storeId = "1001"
    }

    @After
    fun tearDown() {
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun juicesPinLiesOnTheMapImageWhichTheViewCanShowWhole() {
        val details = MutableLiveData<DataWrapper<CatalogProduct>>()
        ProductListRepository().getProductDetailsById(details, "990004003", "", false) // Orange Juice 52 oz
        // waitFor keeps checking until the live data carries a product; the !! fails the test if
        // none arrives.
        val juice = waitFor { details.value?.data }!!
        // the aisle the product page reads
        assertEquals(listOf("Aisle 5", "LEFT", "570"), listOf(juice.aisleLocation, juice.aislePositionTxt, juice.fixtureXcoordinateNbr))
        // Its place as the product page hands it to the map (the answer's fields under AisleInfo's names).
        val aisle = Gson().fromJson(Gson().toJson(juice), AisleInfo::class.java)
        // The login has to succeed first, because the building, map and coordinate calls below
        // depend on it.
        assertTrue(onMainLooper { CredentialsManagerImpl().login(false, false) } is AppResult.Success)
        val manager = BuildingManagerImpl()
        // Any result other than success fails this cast, and so fails the test.
        val building = (onMainLooper { manager.fetchBuildingById("1001") } as AppResult.Success<AppBuilding, *>).value
        val floor = building.primaryFloor
        val map = (onMainLooper { manager.fetchMap(building.id, floor.id, floor.mapId) } as AppResult.Success<AppMap, *>).value
        val point = (onMainLooper {
            // The summed aisle coordinates are converted into the building's own metres on the
            // primary floor.
            manager.convertToLanlezaCoordinates(aisle.sumXCoordinates(), aisle.sumYCoordinates(), building.id, floor.id)
        } as AppResult.Success<AppCoordinate, *>).value
        val display = MapDisplayData.fromMap(map)
        // The scale, the map's height in metres and the offset together turn metres into pixels on
        // the map image.
        val pin = point.toPixelsOnMap(display.pixelToMeter, display.heightInMeters, display.offset)
        // Both pixel values must lie within the image, edges included.
        assertTrue("pin $pin off the ${map.image.width}x${map.image.height} map",
            pin.x.value in 0f..map.image.width.toFloat() && pin.y.value in 0f..map.image.height.toFloat())
        // The map's width must fit within the largest span the view shows, so the whole map can
        // appear at once.
        assertTrue("map ${map.widthInMeters} m wide", map.widthInMeters <= display.mapMaxMetersOnScreen.value)
    }
}
