package com.gg.uma.feature.deals.repository

import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.clipmultiplecoupons.request.MultiClipRequest
import com.gg.uma.room.RoomDataBaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.security.Security

/**
 * The offer services against the stand-in server for the signed-in customer at her store: one offer's details with its
 * qualifying items, clipping the offers of an email link, and the partner offers allocated to her.
 */
@RunWith(ProcessStartRunner::class)
class OfferServicesStubServerTest {

    private lateinit var server: StubServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Security.addProvider(HostKeyStore()) // the stored refresh token is encrypted with a key of the key store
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
    fun offerDetailsNameTheQualifyingItems() {
        val deals = DealRepositoryImpl(context, UMASystemPreference.getInstance(context), RoomDataBaseProvider.getInstance(context).albertsonDataBase)
        onMainLooper { deals.fetchEcommGalleryOfferV2("1001") } // the offers the details are stored with
        var details: OfferObject? = null
        GeneralNetworkFactory().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<OfferObject> {
            override fun onSuccess(response: OfferObject) {
                details = response
            }

            override fun onError(error: NetworkError) = Unit
        }).fetchJ4UOfferDetailsV2("9100002", "1001").startNwConnection()
        // $2.00 OFF Coffee: the UPCs of the ground and the whole bean coffee, which the details screen then shows.
        assertEquals(listOf("7616800231", "7616800232"), waitFor { details }!!.upcList)
        // The page's title is the offer's brand.
        assertEquals("Peet's or Starbucks", details!!.title)
    }

    @Test
    fun offerDetailsProductsAreTheCouponsProducts() {
        // The request of the details page for its qualifying products (OfferDetailsFrag's catalogUPCApiCall).
        var products: CatalogProductResponseObject? = null
        NetworkFactory.getCatalogFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject?> {
            override fun onSuccess(response: CatalogProductResponseObject?) {
                products = response
            }

            override fun onError(error: NetworkError) = Unit
        }).fetchBPNOrUPCProductsList(listOf("7616800231", "7616800232"), "1001", "UPC").startNwConnection()
        assertEquals(listOf("Ground Coffee Medium Roast 12 oz", "Whole Bean Coffee Dark Roast 12 oz"),
            waitFor { products }?.products?.map { it.name }?.sorted())
        // The page's cards show the price the parser reads from each product's priceInfo.
        assertEquals(listOf(9.99, 10.99), products!!.products!!.map { ProductParser().parseCatalogProduct(it, false).price }.sorted())
    }

    @Test
    fun emailLinkClipsItsOffersOnce() {
        val links = object : MultiClipRepository {
            override fun getMultiClipOffersLiveData() = throw UnsupportedOperationException()
            override suspend fun clipSelectedOffer(selectedOfferId: Boolean) = Unit
        }
        val clipped = onMainLooper { links.clipMultiCoupons(MultiClipRequest("100000001", null, "9100001,9100004")) }
        assertEquals(listOf(1, 1), clipped.data!!.items!!.map { it.status })
        // Clipped already: the code the app still takes as clipped.
        val again = onMainLooper { links.clipMultiCoupons(MultiClipRequest("100000001", null, "9100001")) }
        assertEquals(listOf("RSS05046E"), again.data!!.items!!.map { it.errorCd })
    }

    @Test
    fun partnerOffersAreTheStoresForANonSubscriber() {
        val repository = PromoRepositoryImpl(context, UMASystemPreference.getInstance(context), roomDB = RoomDataBaseProvider.getInstance(context).albertsonDataBase)
        val allocated = onMainLooper { repository.fetchPartnerPromosV2("banner4u") } as ApiNetworkResult.Success
        // stubs/server/data/partneroffers.json: P100 is for subscribers, P400 for non-subscribers, P300 for store 1001 only.
        assertEquals(listOf("P400", "P200", "P300"), allocated.response.offers!!.map { it.partnerOfferId })
    }
}
