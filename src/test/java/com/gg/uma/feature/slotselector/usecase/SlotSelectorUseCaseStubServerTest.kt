/*
 * Runs SlotSelectorUseCaseImpl and SlotSelectorViewModel against a StubServer whose base URL is
 * set as the network.localServer system property before each test and cleared after it. Use-case
 * calls are wrapped in onMainLooper and read through their data. View-model fetches are launched
 * on viewModelScope and awaited with waitFor. The checks cover the pickup store, the seven-day
 * forecast, and tomorrow's windows with fees under and over the threshold. They also cover the
 * FLASH and FASTEST elite slots through the checkout and prebook repositories, a reserved slot
 * kept in DeliveryTypePreferences, the flash card's bound texts, and the windows a second store
 * offers.
 */
package com.gg.uma.feature.slotselector.usecase

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.waitFor
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.slotselector.SlotSelectorDataMapper
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModelFactory
import com.gg.uma.feature.fp.repository.FPRepository
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.StoreRepository
import androidx.databinding.Observable
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSlotSelectorBinding
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer
import java.util.Calendar

/**
 * The slot sheet against the stand-in server through its use case, as the sheet loads it: the Pickup chip finds the
 * zip's pickup store of the app's banner, the day list has the coming days from the forecast, and a day's delivery
 * windows cost the store's delivery fee under the free delivery threshold and nothing over it; rescheduling an order
 * (mode 4, the prebook windows), the sheet offers the windows its store keeps.
 */
@RunWith(ProcessStartRunner::class)
class SlotSelectorUseCaseStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port, which is why the URL is read from baseUrl
        // after launch.
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        // Clearing the property keeps a later test from picking up this server's address after it
        // stops.
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun pickupStoreDaysAndWindowsWithTheirCharges() {
        // The first constructor argument is the repository the use case calls for slots; these
        // tests pass OrderRepository, CheckoutRepository or PreBookRepository depending on the
        // flow.
        val useCase = SlotSelectorUseCaseImpl(OrderRepository(), CartRepository(), SelectServiceTypeRepository(), DugRepository())

        val pickupStore = onMainLooper { useCase.getClosestPickupStore("94566", Settings.GetSingltone().appBanner) }
        // The pickup store's roNo is 1001, the same store id the forecast and slot calls below
        // pass.
        assertEquals("1001", pickupStore.data!!.roNo)

        val forecast = onMainLooper { useCase.getAvailabilityForecast("DUG", "ATTENDED", "STANDARD", "1001", 7, null, false, null, null) }
        // The forecast request passes 7 as its count, and the single availableSlots entry must
        // hold 7 elements.
        assertEquals(7, forecast.data!!.availableSlots!!.single().size)

        // The date comes from the device clock, so the request always asks for the day after the
        // run.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }.time
        val slots = onMainLooper {
            useCase.getAvailableSlots(1, OrderSlotDate(tomorrow, "", null), 0, "STANDARD", "", "", "1001", null, "94566", true, null, "")
        }
        // Each single() fails if the answer has more than one group, so the result must be exactly
        // one day's list of windows.
        val windows = slots.data!!.availableSlots!!.single().values.single().slots
        assertEquals(6, windows!!.size) // 8:00 to 20:00, two hours each
        val mapper = SlotSelectorDataMapper()
        // The first window's fee for carts of 20.0 and 80.0: the cart under the free delivery
        // threshold pays 9.95, the one over it pays 0.0.
        assertEquals(listOf(9.95, 0.0), listOf(20.0, 80.0).map { mapper.getOrderSlotTimeList(windows, it).first().fee })
    }

    @Test
    fun storeWithAFlashWindowOffersItFirst() {
        val useCase = SlotSelectorUseCaseImpl(CheckoutRepository(), CartRepository(), SelectServiceTypeRepository(), DugRepository())
        // The delivery list under fulfillmentType is read in order, so its first two entries are
        // the ones the slot step shows first.
        val elite = onMainLooper { useCase.getEliteSlots("1001", "DELIVERY", "", "94566") }.data!!.fulfillmentType!!["delivery"]!!
        // the slot step's flash card and its pop-up, for carts of up to 15 items
        assertEquals(listOf("FLASH", "FASTEST"), elite.take(2).map { it.type })
        assertEquals(15, elite.first().maxItemCount)
    }

    @Test
    fun reservingATimeAheadOffersTheStoresFirstWindows() {
        // home's Reserve time: the sheet in prebook mode asks its first choices through the prebook service
        val useCase = SlotSelectorUseCaseImpl(PreBookRepository(), CartRepository(), SelectServiceTypeRepository(), DugRepository())
        // elite.message is passed as the failure text, so a failed prebook call reports its
        // message.
        val elite = onMainLooper { useCase.getEliteSlots("1001", "DELIVERY", "", "94566") }
        assertEquals(elite.message, listOf("FLASH", "FASTEST"), elite.data!!.fulfillmentType!!["delivery"]!!.take(2).map { it.type })
    }

    @Test
    fun timeReservedFromHomeIsKeptAsTheReservedSlot() {
        // home's Reserve time books the window through the promise service and keeps the slot it answers
        val useCase = SlotSelectorUseCaseImpl(PreBookRepository(), CartRepository(), SelectServiceTypeRepository(), DugRepository())
        // The id joins store 1001, tomorrow's ISO date with its dashes removed, and the suffix
        // -10D.
        val slotId = "1001-" + java.time.LocalDate.now().plusDays(1).toString().replace("-", "") + "-10D"
        val reserved = onMainLooper { useCase.reserveSlot(2, slotId, 2, "", "1001", null, null, null, "DELIVERY", "94566", null) }
        // The slot id is read back from DeliveryTypePreferences, so the test passes only if
        // reserveSlot stored the reserved slot there; reserved?.message serves as the failure
        // text.
        assertEquals(reserved?.message, slotId, DeliveryTypePreferences(Settings.GetSingltone().appContext).slotId)
    }

    /**
     * Builds the view model through its factory with fresh repositories and preferences on the app
     * context; FPRepository is passed twice, once from each of its two packages.
     */
    private fun slotStepViewModel(): SlotSelectorViewModel {
        val app = Settings.GetSingltone().appContext
        val viewModel = SlotSelectorViewModelFactory(CheckoutRepository(), SelectServiceTypeRepository(), CartRepository(), StoreRepository(),
            DugRepository(), PreBookRepository(), DeliveryTypePreferences(app), CartPreferences(app), AEMSupportPreferences.getInstance(app),
            OrderPreferences(app), UserPreferences(app), SlotSelectorDataMapper(), FPRepository(), BannerDisclaimerPreferences(app),
            com.dornerel.mcommerce.android.repository.FPRepository()).create(SlotSelectorViewModel::class.java)
        viewModel.mode = 1 // checkout's slot step, delivery
        // Store 1001 is the store the other tests here ask about as well.
        viewModel.deliveryStoreId = "1001"
        // Mode, store and page style are all set before returning, since each test fetches elite
        // slots right after.
        viewModel.pageStyle = SlotSelectorViewModel.Companion.PageStyle.DELIVERY_ELITE
        return viewModel
    }

    @Test
    fun slotStepShowsTheFlashCard() {
        val viewModel = slotStepViewModel()
        val changed = mutableListOf<Int>()
        // Every property id notified is recorded, so the test can check that the view model
        // announced BR.shouldShowFlashSlot and did not only change its value.
        viewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) { changed += propertyId }
        })
        val fetched = viewModel.viewModelScope.launch { viewModel.fetchEliteSlots() }
        // The test waits until the launched job itself has completed, so the flags are read after
        // fetchEliteSlots has finished.
        waitFor { fetched.takeIf { it.isCompleted } }
        // the binding re-reads the flash card's visibility on shouldShowFlashSlot
        assertTrue(viewModel.getShouldShowFlashSlot() && BR.shouldShowFlashSlot in changed)
    }

    @Test
    fun flashCardShowsItsWindowAndFee() {
        val viewModel = slotStepViewModel()
        val fetched = viewModel.viewModelScope.launch { viewModel.fetchEliteSlots() }
        waitFor { fetched.takeIf { it.isCompleted } }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val binding = FragmentSlotSelectorBinding.inflate(LayoutInflater.from(activity))
        binding.viewModel = viewModel
        // executePendingBindings applies the binding's expressions at once, so the text views hold
        // the view model's values without a frame.
        binding.executePendingBindings()
        // the flash window's fee: the fastest window's $9.95 and the flash surcharge
        assertEquals("$13.95", binding.tvFlashSlotPrice.text.toString())
        // The time text is only required to contain a " - " range separator, so its clock format
        // is not fixed by this test.
        assertTrue(binding.tvFlashSlotTime.text.toString(), binding.tvFlashSlotTime.text.contains(" - "))
    }

    @Test
    fun rescheduleSheetOffersTheWindowsTheStoreKeeps() {
        val useCase = SlotSelectorUseCaseImpl(PreBookRepository(), CartRepository(), SelectServiceTypeRepository(), DugRepository())
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }.time
        val slots = onMainLooper { // the sheet's reschedule mode passes isVIP "true"
            useCase.getAvailableSlots(1, OrderSlotDate(tomorrow, "", null), 0, "STANDARD", "", "", "1002", "true", "94588", true, null, "")
        }
        // Characters 11 to 15 of slotStartTS are the HH:mm part of a timestamp shaped like
        // yyyy-MM-ddTHH:mm, giving the start time of each window.
        val windows = slots.data!!.availableSlots!!.single().values.single().slots!!
        // Hopyard Road can't keep its 18:00 window
        assertEquals(listOf("08:00", "10:00", "12:00", "14:00", "16:00"), windows.map { it.slotStartTS!!.substring(11, 16) })
    }
}
