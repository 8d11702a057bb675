/*
 * Checks the flyer view model end to end against a stub server. setUp starts the server and puts
 * its base URL in a system property, and tearDown clears the property and stops the server, so
 * each test gets its own server. The test builds the view model from the same deals and flyers
 * repositories it hands to the use cases. It then calls loadFlyerListings and loadFlyerItems in
 * that order, because the items request needs the id of the flyer the first call found. Each call
 * answers asynchronously, so its loaded flag is awaited before its results are read.
 */
package com.gg.uma.feature.fenrolor.viewmodel

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.fenrolor.repository.FenrolorRepository
import com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel
import com.gg.uma.feature.fenrolor.usecase.FenrolorUseCaseImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.obdaria.listservices.repo.MyListRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The weekly ad against the stand-in server through the flyer view model, built as the flyer list screen builds it:
 * the store's flyer is this week's, and its items are the server's offers at the prices it computed.
 */
@RunWith(ProcessStartRunner::class)
class FenrolorViewModelStubServerTest {

    private lateinit var server: StubServer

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
    fun storesFlyerAndItsOfferItemsAreLoaded() {
        val context = RuntimeEnvironment.getApplication()
        // Store 1002 is the number the flyer id check below expects back.
        UserPreferences(context).storeId = "1002"
        val deals = DealRepositoryImpl.getInstance(context)
        val flyers = FenrolorRepository.getInstance(context)
        val viewModel = FenrolorViewModel(
            FenrolorUseCaseImpl(deals, DealsDataMapper(context), AisleDataRepositoryImpl.getInstance(context), LoginPreferences(context), flyers),
            LoginPreferences(context),
            ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context), deals, ClipOfferDataMapper()),
            flyers,
            MyListRepository())

        viewModel.loadFlyerListings()
        // takeIf turns a false flag into null, so the check passes only once the flag is true.
        assertTrue("no answer", waitFor { viewModel.flyerDataLoaded.value?.takeIf { it } } == true)
        // single() fails unless exactly one flyer came back.
        val flyer = viewModel.flyers.single() as FlyerListItemUIModel
        assertEquals(1002 to "Weekly Ad", flyer.id to flyer.title) // a store's flyer id is its number
        assertTrue("not this week's flyer", flyer.isCurrentWeekFlyer)

        viewModel.loadFlyerItems(flyer.id.toString())
        assertTrue("no answer", waitFor { viewModel.publicationDataLoaded.value?.takeIf { it } } == true)
        // Walks mItems by index and pairs each key with its value's current_price string, so the
        // expected list must follow the collection's own index order.
        val items = (0 until viewModel.mItems.size()).map { viewModel.mItems.keyAt(it) to viewModel.mItems.valueAt(it).getString("current_price") }
        // Prices are compared as strings, so the same price in another format, such as 3.290,
        // would fail.
        assertEquals( // one per offer: its first product's price less the discount
            listOf(9100001 to "3.29", 9100002 to "7.99", 9100003 to "1.29", 9100004 to "2.49", 9100005 to "6.99", 9100006 to "2.99"),
            items)
    }
}
