/*
 * Signs in against the stub server before each test, stores the refresh token and saves the
 * session's profile, then drives the profile page's repositories directly, mostly on the main
 * looper. Results are read through data wrappers or LiveData. Writes are followed by a read of the
 * server's answer, so the stored state is checked rather than assumed. Network factory callbacks
 * post into LiveData that waitFor polls until a value arrives.
 */
package com.gg.uma.feature.newmember

import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.response.convertToNewPreferencesResponse
import com.gg.uma.feature.dietarypreferences.model.DietOptChoices
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.feature.dietarypreferences.repository.DietaryPreferencesRepository
import com.gg.uma.feature.discountprogram.DiscountProgramUtils
import com.gg.uma.feature.discountprogram.repository.DiscountProgramRepository
import com.gg.uma.feature.episodicgames.model.EpisodicEnrollmentModel
import com.gg.uma.feature.episodicgames.model.ListEnrollments
import com.gg.uma.feature.episodicgames.repository.GamesRepositoryImpl
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel
import com.gg.uma.feature.newmember.viewmodel.ProfileAndPreferencesViewModel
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
 * The profile page's cards against the stand-in server through the app's repositories and view model: the
 * communication preferences (order updates opens beside an offers preference), the dietary preferences (listed,
 * two chosen and kept), the address book (addresses with the stores that deliver to them) and the discount
 * programs (the customer's segments among those of the store), and a games prize shipped to one of the addresses.
 */
@RunWith(ProcessStartRunner::class)
class ProfilePreferencesStubServerTest {

    private lateinit var server: StubServer
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Security.addProvider(HostKeyStore()) // the stored refresh token is encrypted with a key of the key store
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        // Sign-in has to finish before the token is stored and before the next line, because both
        // use what signIn returns or leaves in the session.
        TokenRepository(context).setRefreshToken(signIn(server)["refresh_token"].asString)
        // saveProfileData takes the session token that signIn left; if that token is null, the !!
        // throws a NullPointerException here.
        ProfileRepository().saveProfileData(UserSession.token!!)
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
        Security.removeProvider("AndroidKeyStore")
    }

    /**
     * Built fresh on each call with new repositories, so no view model state carries from one test
     * to the next; UserPreferences is given as two separate instances.
     */
    private fun viewModel() = ProfileAndPreferencesViewModel(
        UserPreferences(context), AddressBookRepository(), DeliveryTypePreferences(context), ProfileRepository(),
        CommunicationPrefRepository(), DiscountProgramRepository(UserPreferences(context)), DietaryPreferencesRepository()
    )

    @Test
    fun orderUpdatesOpenWithAnOfferPreferenceBesideThem() {
        // Sent with isGetPushInfo set to true and a null second argument, for the signed-in
        // customer's id.
        val prefs = onMainLooper { CommunicationPrefRepository().updateOrGetPushNotificationInfo("100000001", null, isGetPushInfo = true) }
        assertEquals(prefs.message, DataWrapper.STATUS.SUCCESS, prefs.status)
        val viewModel = viewModel()
        // The server's preferences are converted to the view model's format before being handed
        // over; the lookup below fails with a null if ORDER_UPDATES is missing.
        viewModel.handlePreferencesList(prefs.data!!.preferences!!.convertToNewPreferencesResponse())

        val orderUpdates = viewModel.getCurrentPreference("ORDER_UPDATES")!!
        assertEquals("PERSONALIZED OFFERS", viewModel.getOtherOfferPreference(orderUpdates).displayName)
    }

    @Test
    fun twoDietsChosenAreKept() {
        val repository = DietaryPreferencesRepository()
        // The assertion message is the wrapper's own message, so a failure shows the reason that
        // came back.
        val fetched = onMainLooper { repository.fetchDietaryPreferences("100000001") }
        assertEquals(fetched.message, DataWrapper.STATUS.SUCCESS, fetched.status)
        val all = fetched.data!!.dietaryPreferences!!
        assertEquals(8, all.size)

        // Of the eight diets, only Keto and Vegan are copied with an opt-in choice, and only those
        // two are sent in the update.
        val chosen = all.filter { it?.name == "Keto" || it?.name == "Vegan" }.map { it!!.copy(optChoices = listOf(DietOptChoices("OPT_IN"))) }
        onMainLooper { repository.updateDietaryPreferences("100000001", DietaryPreferencesResponse(chosen)) }

        val kept = onMainLooper { repository.fetchDietaryPreferences("100000001", true) }
        // The read-back is expected to hold exactly the opted-in diets, in this order.
        assertEquals(kept.message, listOf("Keto", "Vegan"), kept.data?.dietaryPreferences?.map { it!!.name })
    }

    @Test
    fun aSecondAddressComesWithTheStoresThatDeliverToIt() {
        val saved = MutableLiveData<DataWrapper<ProfileResponse>>()
        AddressBookRepository().updateUserDeliveryAddress(saved, Address(address1 = "8 Elm St", city = "Dublin", state = "CA", zipCode = "94568"), "100000001")
        // waitFor polls the LiveData the repository fills, and the answer carries the whole
        // profile's addresses, not just the new one.
        val answer = waitFor { saved.value }!!
        assertEquals(answer.message, DataWrapper.STATUS.SUCCESS, answer.status)
        val addresses = answer.data!!.addresses!!

        // The address book keeps only the addresses that have stores.
        assertEquals(listOf("12 Main St" to listOf("1001", "1002"), "8 Elm St" to listOf("1001", "1003")),
            addresses.map { it.address1 to it.stores!!.map { s -> s.storeId } })
    }

    @Test
    fun theChosenAddressBecomesTheSelectedOne() {
        val saved = MutableLiveData<DataWrapper<ProfileResponse>>()
        AddressBookRepository().updateUserDeliveryAddress(saved, Address(address1 = "8 Elm St", city = "Dublin", state = "CA", zipCode = "94568"), "100000001")
        // The address is added first so that its server-given id can be chosen below.
        val elm = waitFor { saved.value }!!.data!!.addresses!!.first { it.address1 == "8 Elm St" }

        // As the address book saves a choice (AddressBookViewModel.getUseAddressRequest through SelectServiceTypeRepository).
        val chosen = MutableLiveData<ProfileResponse>()
        // The callback posts into chosen, and onError does nothing, so a failure leaves it empty
        // and waitFor gets no value.
        NetworkFactory.getUcaFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
            override fun onSuccess(response: ProfileResponse) = chosen.postValue(response)
            override fun onError(error: NetworkError) = Unit
        }).updateFulfilmentPreferences(
            customerId = "100000001",
            requestData = ProfileResponse(selectedAddress = SelectedAddress(addressId = elm.addressId, banner = "store", purposes = listOf(Purpose(name = "DELIVERY")))),
            zipCode = "94568", banner = "store", storeId = "1001", forDelivery = true, forInStore = false
        ).startNwConnection()
        assertEquals(elm.addressId, waitFor { chosen.value }!!.selectedAddress!!.addressId)
    }

    @Test
    fun theZipStepsInStoreChoiceComesBackInTheProfile() {
        // As the zip code step sends a new customer's store (NewToSafewayViewModel.updatePreference, in-store).
        val answer = MutableLiveData<ProfileResponse>()
        NetworkFactory.getUcaFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
            override fun onSuccess(response: ProfileResponse) = answer.postValue(response)
            override fun onError(error: NetworkError) = Unit
        }).updateDeliveryPreferences("94566", "store", "100000001", "1001", false, true).startNwConnection()
        // getFilteredData picks the banner's entry from the reply, and its preference and in-store
        // store id are compared as one pair.
        val data = waitFor { answer.value }!!.getFilteredData("store")
        assertEquals("J4U" to "1001", data.preference to data.inStoreData?.storeId)
    }

    @Test
    fun discountProgramsShowTheCustomersSegments() {
        val repository = DiscountProgramRepository(UserPreferences(context))
        // Both calls run one after the other on the main looper, and data!! fails if either
        // returns no data.
        val all = onMainLooper { repository.fetchDiscountProgram() }.data!!
        val joined = onMainLooper { repository.fetchUserDiscountProgramInfo() }.data!!

        // 1001 selects the store whose segments are listed; the joined programs come from a
        // separate customer call and show one segment with its step.
        assertEquals(listOf("military", "seniors", "student"), DiscountProgramUtils.findSegmentName(all.segments, 1001)!!.map { it.segment })
        assertEquals(listOf("military" to "success"), joined.segments.map { it.segment to it.currentStep })
    }

    @Test
    fun thePrizeShippedToTheChosenAddressTakesItsPoints() {
        val games = GamesRepositoryImpl()
        // The customer is enrolled in the program before its prizes are read.
        onMainLooper { games.enrollmentPlayerNew(EpisodicEnrollmentModel(enrollments = listOf(ListEnrollments("FLAVORADV", "ACTIVE")))) }
        val tote = onMainLooper { games.getPrizesFromProgramCode("1001", "FLAVORADV") }.data!!.prizes!!.first { it.prizeId == "PZ1003" }

        // As the address book's redeem button and the dialog's Ok (showRedeemPerkDialog) send it.
        val viewModel = GamesDetailsViewModel(games, ProfileRepository())
        // The mapper builds requests from the given prizes and address, and single() expects
        // exactly one for the one prize.
        val request = viewModel.getPrizeRedemptionDataMapper(listOf(tote), tote.type, Address(address1 = "8 Elm St", city = "Dublin", state = "CA", zipCode = "94566")).single()
        assertEquals("8 Elm St", request.address1)
        viewModel.redeemPrize(request, true)
        // waitFor polls isShowRedeemSuccess, and comparing with == true keeps a null or false
        // result from passing.
        assertTrue(waitFor { viewModel.isShowRedeemSuccess().value } == true)

        val points = onMainLooper { games.getProgramPointsGames("FLAVORADV") }.data!!.programPoints!!.single()
        // Point totals are read back from the server after the redemption and compared as one
        // pair.
        assertEquals(10 to 1, points.totalGamePoints to points.totalPrizesWon)
    }
}
