package com.gg.uma.feature.deals.repository

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.gg.uma.base.OfferImageDimension
import com.dornerel.mcommerce.android.model.AppUpdateVersion
import com.gg.uma.feature.appupdate.HandleAppUpdate
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.room.RoomDataBaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The deals tab's offers against the stand-in server through the deals repository, as the deals screen loads them:
 * the offer gallery of the store is stored, and the offers still valid today are the server's offers, among them a new
 * member's welcome offer and a bonus path.
 */
@RunWith(ProcessStartRunner::class)
class DealRepositoryStubServerTest {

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
    fun galleryGivesTheStoresValidOffers() {
        val context = RuntimeEnvironment.getApplication()
        val repository = DealRepositoryImpl(
            context, UMASystemPreference.getInstance(context), RoomDataBaseProvider.getInstance(context).albertsonDataBase)
        val loaded = onMainLooper { repository.fetchEcommGalleryOfferV2("1001") }!!
        assertEquals(loaded.message, Status.SUCCESS, loaded.status)

        val valid = onMainLooper { repository.fetchCompanionOffersCachedV2() }
        assertEquals( // the offers of stubs/server/data/catalog.json, all ending in 2030
            listOf("9100001", "9100002", "9100003", "9100004", "9100005", "9100006", "9100007", "9100008"),
            valid.map { it.offerId }.sorted())
        // A new member's welcome offer, as home looks it up by the program the app settings name (WELCOME, NEW),
        val welcome = RoomDataBaseProvider.getInstance(context).albertsonDataBase.provideCompanionOfferDao()
        assertEquals(listOf("9100007"), onMainLooper { welcome.getWelcomeOffer("WELCOME", "NEW") }!!.map { it.offerId })
        // and a bonus path that the customer's first order completes.
        val bonusPath = valid.single { it.offerId == "9100008" }
        assertEquals(listOf("Behavioral offer cart", "In Progress"), listOf(bonusPath.qualificationBehavior, bonusPath.bonusPathStatus))
        // Each offer is in its category, as home's deals by category read it.
        assertEquals(listOf("Beverages"), valid.single { it.offerId == "9100002" }.categories)
    }

    @Test
    fun offerImagesAreTheServersImagesSizedOnce() {
        val context = RuntimeEnvironment.getApplication()
        // The app settings give the offer image host, as the start loads them.
        var settings: Any? = null
        HandleAppUpdate(object : NWHandlerBaseNetworkModule.Delegate<MutableList<AppUpdateVersion?>> {
            override fun onSuccess(response: MutableList<AppUpdateVersion?>) { settings = response }
            override fun onError(error: NetworkError) = Unit
        }).startNwConnection()
        waitFor { settings }
        val repository = DealRepositoryImpl(
            context, UMASystemPreference.getInstance(context), RoomDataBaseProvider.getInstance(context).albertsonDataBase)
        onMainLooper { repository.fetchEcommGalleryOfferV2("1001") }
        val image = onMainLooper { repository.fetchCompanionOffersCachedV2() }.single { it.offerId == "9100001" }.image
        assertEquals(server.baseUrl() + "/stubserver/images/offers/9100001?wid=300&hei=300", image)
        // The card shows it as it is.
        assertEquals(image, OfferImageDimension.CARD.getImageUrl(image))
    }

    @Test
    fun dealsHubSearchGivesTheOffersThatHoldTheQuery() {
        val context = RuntimeEnvironment.getApplication()
        val repository = DealRepositoryImpl(
            context, UMASystemPreference.getInstance(context), RoomDataBaseProvider.getInstance(context).albertsonDataBase)
        val found = onMainLooper { repository.fetchDealsHubSearch("coffee", 30, null, "B") }
        assertEquals(found.message, Status.SUCCESS, found.status)
        assertEquals(listOf("$2.00 OFF Coffee"), found.data!!.offers!!.map { it.name })
    }
}
