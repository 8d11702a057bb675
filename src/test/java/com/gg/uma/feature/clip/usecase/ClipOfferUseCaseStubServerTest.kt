package com.gg.uma.feature.clip.usecase

import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.room.RoomDataBaseProvider
import com.obdaria.listservices.repo.MyListRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.security.Security

/**
 * Clipping a deal against the stand-in server through the clip use case, as the deals screen clips one: the
 * signed-in customer's clip is recorded by the server, the offer gallery read back shows the offer clipped, and the
 * list services' shopping list that the clipped deals page reads holds it, as does the list services' database, where
 * the clip's list line is stored as a live (not deleted) item.
 */
@RunWith(ProcessStartRunner::class)
class ClipOfferUseCaseStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        Security.addProvider(HostKeyStore()) // the stored refresh token is encrypted with a key of the key store
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
        Security.removeProvider("AndroidKeyStore")
    }

    @Test
    fun clippedOfferIsReadBackClipped() {
        val context = RuntimeEnvironment.getApplication()
        val tokens = signIn(server) // the session the sign-in screens leave
        TokenRepository(context).setRefreshToken(tokens["refresh_token"].asString)
        val preference = UMASystemPreference.getInstance(context)
        preference.writeString("selectedStoreId", "1001") // the store of the last list sync
        val deals = DealRepositoryImpl(context, preference, RoomDataBaseProvider.getInstance(context).albertsonDataBase)
        assertEquals(Status.SUCCESS, onMainLooper { deals.fetchEcommGalleryOfferV2("1001") }!!.status)

        val useCase = ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context), deals, ClipOfferDataMapper())
        val clipped = onMainLooper { useCase.clipOffer("9100002", null) }
        assertEquals(clipped.message, Status.SUCCESS, clipped.status)
        assertTrue(MyListRepository().checkIfOfferPresentInDB("9100002"))

        val gallery = onMainLooper { OfferRepository().fetchJ4UOffersV2("1001", false) }.data!!
        val offers = gallery.pd.orEmpty() + gallery.cc.orEmpty()
        assertEquals(listOf("9100002"), offers.filter { it.status == "C" }.map { it.offerId })

        val list = onMainLooper { ShoppingListRepository.getInstance(context).fetchMyShoppingListV2("1001") }
        assertEquals(listOf("9100002"), list.data.orEmpty().mapNotNull { it.offerId })
    }
}
