/*
 * Exercises CheckoutRepository, and the cart, address, service-type and nutrition calls around it,
 * against a StubServer, with sign-in done once per test in setUp. Most tests fill the cart, fetch
 * checkout for its cart id, list slots, reserve one and place the order, then assert on what the
 * server returned. Several feed a fetched checkout into a CheckoutViewModel built by
 * checkoutViewModel to check the strings and rows the screens show. Repository calls that return
 * directly go through onMainLooper, while LiveData-based ones such as placeOrder are awaited by
 * idling the main looper until a value arrives. Some tests edit the server's in-memory store
 * directly to set up a case.
 */
package com.gg.uma.feature.checkout.repository

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.HandleAddUpdateGiftServiceType
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel
import com.dornerel.nutrition.type.ProductData
import com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCaseImpl
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.Constants
import com.gg.uma.util.UserUtils
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The signed-in customer's checkout against the stand-in server through the checkout repository, as the checkout
 * and slot screens call it: a slot offered for the cart is booked, checkout shows it, and the order placed on it
 * carries the total the server computed and takes the cart and the slot.
 */
@RunWith(ProcessStartRunner::class)
class CheckoutRepositoryStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        // The security provider is added and the refresh token stored before any test body runs,
        // so every repository call is made as the signed-in customer.
        java.security.Security.addProvider(HostKeyStore())
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun bookedSlotIsCheckedOutAndTheOrderPlacedOnIt() {
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 3)), "94566") }
        val repository = CheckoutRepository()
        // The cart id from this first fetch is needed by the slot, reservation and order calls
        // that follow.
        val cartId = onMainLooper { repository.getCheckoutDetailsCancellable() }.data!!.cartId!!
        val slots = onMainLooper {
            // Service type DELIVERY with subtype ATTENDED asks for standard slots for this cart;
            // the other positional values are passed as they stand.
            repository.getAvailableSlotsSuspend("", "DELIVERY", "ATTENDED", "", "1",
                selectedMorePill = SlotSelectorViewModel.MoreOptionSlotMode.STANDARD, cartId = cartId, isSlotAvailable = true)
        }
        // a window at the store's delivery fee (the evening's costs more)
        val slotId = slots.data!!.availableSlots!!.flatMap { it.values }.flatMap { it.slots.orEmpty() }.first { it.deliveryCharge == 9.95 }.slotId!!
        val booked = onMainLooper { repository.reserveSlotSuspend(cartId, slotId, "ATTENDED", "", "") }
        // The wrapper's message is the assertion message, so a failed reservation reports the
        // server's text.
        assertEquals(booked.message, DataWrapper.STATUS.SUCCESS, booked.status)

        val checkout = onMainLooper { repository.getCheckoutDetailsCancellable() }.data!!
        assertEquals(slotId, checkout.slots!!.reservedSlot!!.slotId)
        // 3 x 4.29 card price, 9.95 delivery, 9.25 % tax
        assertEquals(24.01, checkout.wysiwygOrderSummary!!.totalEstimatedPriceWithTax!!, 0.001)
        // the payment the checkout shows: the total allocated to the card on file
        assertEquals(24.01, checkout.customerPreferences!!.fundsAllocation!!.tenderAllocationSummary!!.single().amount!!, 0.001)

        val placed = MutableLiveData<DataWrapper<PlaceOrderResponse>>()
        // placeOrder answers through the LiveData rather than a return value, so the loop below
        // idles the main looper and sleeps 50 ms between checks until a value is posted or 30 s
        // pass.
        repository.placeOrder(placed, cartId, slotId, "", "")
        val deadline = System.currentTimeMillis() + 30_000
        while (placed.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Status is checked before the order's fields, with the wrapper's message shown if the
        // order failed.
        assertEquals(placed.value?.message, DataWrapper.STATUS.SUCCESS, placed.value?.status)
        assertEquals(24.01, placed.value!!.data!!.order!!.estimatedTotal!!, 0.001)
        // the order's lines, which the confirmation's nutrition insights request names (productsListForSHRequest)
        assertEquals(listOf(ProductData("960001001", 3)), placed.value!!.data!!.order!!.orders!!.map { ProductData(it!!.itemId!!, it.quantity!!) })

        val after = onMainLooper { repository.getCheckoutDetailsCancellable() }.data!!
        // After ordering, the fetched checkout has no items and no reserved slot, which shows the
        // order took both.
        assertEquals(0, after.orderSummary!!.totalItemQuantity)
        assertNull(after.slots?.reservedSlot)
    }

    @Test
    fun orderedLineCarriesItsScheduleAndSaveFrequency() {
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "990004001", quantity = 2)), "94566") }
        // snsWeeks is set on the server's own cart line after the cart update, so the placed order
        // has to carry a frequency the app never sent.
        server.store().customers["100000001"]!!.cart!!.lines["990004001"]!!.snsWeeks = 4 // the frequency sheet's "every 4 weeks"
        val repository = CheckoutRepository()
        val cartId = onMainLooper { repository.getCheckoutDetailsCancellable() }.data!!.cartId!!
        val slots = onMainLooper {
            repository.getAvailableSlotsSuspend("", "DELIVERY", "ATTENDED", "", "1",
                selectedMorePill = SlotSelectorViewModel.MoreOptionSlotMode.STANDARD, cartId = cartId, isSlotAvailable = true)
        }
        // Any slot serves here, so the first slot of the first day is taken.
        val slotId = slots.data!!.availableSlots!!.first().values.first().slots!!.first().slotId!!
        onMainLooper { repository.reserveSlotSuspend(cartId, slotId, "ATTENDED", "", "") }
        val placed = MutableLiveData<DataWrapper<PlaceOrderResponse>>()
        repository.placeOrder(placed, cartId, slotId, "", "")
        // what the confirmation's Schedule & Save section lists (OrderConfirmationViewModel.getSNSSubItemImageURLs)
        val line = waitFor { shadowOf(Looper.getMainLooper()).idle(); placed.value }!!.data!!.order!!.orders!!.single()!!
        // Availability, the subscription flag and the frequency count are compared as one list, so
        // a failure shows all three.
        assertEquals(listOf(true, true, 4), listOf(line.isAvailable, line.snsSub?.isSnSSub, line.snsSub?.snsFrequency?.count))
    }

    @Test
    fun pickupOrderIsPlacedAtItsStoresAddress() {
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 3)), "94566") }
        val repository = CheckoutRepository()
        val cartId = onMainLooper { repository.getCheckoutDetailsCancellable() }.data!!.cartId!!
        val slots = onMainLooper {
            // DUG with an empty subtype asks for pickup slots, and the reservation also passes an
            // empty subtype.
            repository.getAvailableSlotsSuspend("", "DUG", "", "", "1",
                selectedMorePill = SlotSelectorViewModel.MoreOptionSlotMode.STANDARD, cartId = cartId, isSlotAvailable = true)
        }
        val slotId = slots.data!!.availableSlots!!.first().values.first().slots!!.first().slotId!!
        onMainLooper { repository.reserveSlotSuspend(cartId, slotId, "", "", "") }
        val placed = MutableLiveData<DataWrapper<PlaceOrderResponse>>()
        repository.placeOrder(placed, cartId, slotId, "", "")
        waitFor { shadowOf(Looper.getMainLooper()).idle(); placed.value }
        val order = placed.value!!.data!!.order!!
        assertEquals("DUG", order.serviceType)
        // the confirmation reads "at" this address (OrderConfirmationViewModel.newOrderAddress): the store's, not the customer's 12 Main St
        assertEquals("100 Market St", order.customerInfo!!.addressLine1)
    }

    @Test
    fun pickupStorePickedAtCheckoutBecomesTheCartsStore() {
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 3)), "94566") }
        UserPreferences(RuntimeEnvironment.getApplication()).safeCustUuID = "100000001"
        // The picker view model is built over real repositories, so saveDeliveryPreference reaches
        // the server.
        val picker = CheckoutStorePickerViewModel(DugRepository(),
            UCAandStoreUseCaseImpl(SelectServiceTypeRepository(), PreBookRepository(), StoreRepository()))
        // the store card's tap at checkout (CheckoutStorePickerFragment.onClick): 2 Hopyard Rd, saved
        picker.dugObject = DugObject().apply { roNo = "1002"; banner = RuntimeEnvironment.getApplication().getString(R.string.safeway); zipCode = "94588"; fullAddress = "2 Hopyard Rd" }
        picker.saveDeliveryPreference()
        // saveDeliveryPreference answers through updateUCAPref; the main looper is idled on each
        // poll so the posted value arrives.
        assertEquals(DataWrapper.STATUS.SUCCESS, waitFor { shadowOf(Looper.getMainLooper()).idle(); picker.updateUCAPref.value }!!.status)
        // This reads the server's stored cart, so it proves the store id was sent and not just
        // kept locally; the cached pickup store is then checked as well.
        assertEquals("1002", server.store().customers["100000001"]!!.cart!!.storeId)
        // the saved pickup store the slot step reads back (it needs the store's address too)
        assertEquals("1002", onMainLooper { SelectServiceTypeRepository().getCachedPickupStore() }?.roNo)
    }

    @Test
    fun contactFormIsSavedForTheCheckout() {
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 3)), "94566") }
        val repository = CheckoutRepository()
        val cartId = onMainLooper { repository.getCheckoutDetailsCancellable() }.data!!.cartId!!
        val saved = MutableLiveData<DataWrapper<Any>>()
        repository.updateContactCheckout(saved, cartId, "(925) 555-0199", null, "Anna", "Lopez", "ana@example.com", true, "1001", "")
        // updateContactCheckout posts its result to saved; the checkout fetched next must show the
        // sent first name, which proves the server kept the form.
        assertEquals(saved.value?.message, DataWrapper.STATUS.SUCCESS, waitFor { saved.value }?.status)

        val checkout = onMainLooper { repository.getCheckoutDetailsCancellable() }.data!!
        assertEquals("Anna", checkout.orderDeliveryInformation!!.firstName)
        // the contact card's phone, formatted as checkout formats it
        val viewModel = checkoutViewModel().apply { isCheckoutMode = true }
        // The fetched checkout is set into the view model's LiveData instead of being fetched by
        // the view model, so only the formatting is under test.
        viewModel.checkout.value = DataWrapper(checkout, DataWrapper.STATUS.SUCCESS)
        // Worked example: the sent "(925) 555-0199" comes back from getContactPhoneRedesign as "+1
        // 925-555-0199", with the country code in front and the area code's brackets dropped.
        assertEquals("+1 925-555-0199", viewModel.getContactPhoneRedesign())
    }

    @Test
    fun giftIsForTheRecipientFromTheSender() {
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 3)), "94566") }
        val cartId = onMainLooper { CheckoutRepository().getCheckoutDetailsCancellable() }.data!!.cartId!!
        // the cart's gift sheet: recipient, then sender (SubmitGiftDetailAction)
        val gift = onMainLooper {
            CheckoutRepository().submitGiftMessageDetail(cartId, true, "Sam", "Ana", "Happy birthday", HandleAddUpdateGiftServiceType.TYPE_CART)
        }.data!!.giftDetails!!
        assertEquals(listOf("Sam", "Ana"), listOf(gift.to, gift.from))
    }

    @Test
    fun creditOnAccountIsAppliedAndLowersTheTotal() {
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 3)), "94566") }
        val repository = CheckoutRepository()
        val checkout = onMainLooper { repository.getCheckoutDetailsCancellable() }.data!!
        val viewModel = checkoutViewModel().apply { isCheckoutMode = true }
        viewModel.checkout.value = DataWrapper(checkout, DataWrapper.STATUS.SUCCESS)
        // ${'$'} is the Kotlin template escape for a literal dollar sign, so the expected balance
        // string is $15.00.
        assertEquals(listOf(true, "${'$'}15.00"), listOf(viewModel.getCoaVisibility(), viewModel.coaBalanceStr))

        val applied = MutableLiveData<DataWrapper<Checkout>>()
        // The credit amount is sent as the string "15.0", and the updated checkout arrives in
        // applied.
        repository.applyCreditOA(applied, checkout.cartId, "15.0")
        val after = waitFor { applied.value }!!.data!!
        assertEquals(listOf(0.0, 15.0), listOf(after.coaBalance, after.wysiwygOrderSummary!!.appliedCoa))
        // With the whole 15.00 applied, the balance drops to 0.0 and the total falls by exactly
        // 15.0 from the checkout fetched before.
        assertEquals(checkout.wysiwygOrderSummary!!.totalEstimatedPriceWithTax!! - 15.0, after.wysiwygOrderSummary!!.totalEstimatedPriceWithTax!!, 0.001)
        // the summary's rows: the delivery fee under the taxes and fees, and the credit applied
        viewModel.checkout.value = DataWrapper(after, DataWrapper.STATUS.SUCCESS)
        // updatePaymentsData is called between setting the new checkout and reading the rows, so
        // the rows reflect the applied credit.
        viewModel.updatePaymentsData()
        val rows = viewModel.getEstimatedTotalList()
        // The delivery fee is nested in the taxes-and-fees row's estimatedItems rather than being
        // a row of its own, and the credit row is the only row with isSelected set, shown as a
        // negative amount.
        val fees = rows.single { it.name == RuntimeEnvironment.getApplication().getString(R.string.est_taxes_n_fees) }.estimatedItems!!
        assertEquals("${'$'}9.95", fees.single { it.name == "Delivery fee" }.value)
        assertEquals("-${'$'}15.00", rows.single { it.isSelected }.value)
    }

    @Test
    fun signedInCartCarriesTheCustomersCheckoutPreferences() {
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 3)), "94566") }
        // express checkout and "don't forget to add" show for a cart with them
        assertTrue(onMainLooper { CartRepository().fetchMarketplaceCart() }.data!!.single().customerPreferences != null)
    }

    @Test
    fun tipEditorListsSharesOfTheSubtotalWithTheSavedTipSelected() {
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 3)), "94566") }
        val repository = CheckoutRepository()
        val cartId = onMainLooper { repository.getCheckoutDetailsCancellable() }.data!!.cartId!!
        // The saved tip is 15 % at 1.93, which is 15 % of the 12.87 subtotal rounded to cents.
        onMainLooper { DriverTipRepository().updateDriverTipForNewCheckout(cartId, "15", 1.93) }
        val viewModel = checkoutViewModel()
        viewModel.isCheckoutMode = true
        viewModel.checkout.value = DataWrapper(onMainLooper { repository.getCheckoutDetailsCancellable() }.data, DataWrapper.STATUS.SUCCESS)
        // 3 x 4.29 = 12.87
        val tips = viewModel.driverTipList()
        assertEquals(listOf("10", "15", "20", "25", "Other"), tips.map { it.tipPercentage })
        // Worked amounts on 12.87: 10 % = 1.287 → 1.29, 15 % = 1.9305 → 1.93, 20 % = 2.574 → 2.57,
        // 25 % = 3.2175 → 3.22; take(4) leaves out the fifth entry, Other.
        assertEquals(listOf(1.29, 1.93, 2.57, 3.22), tips.take(4).map { it.tipAmount })
        // Only the 15 % entry is marked selected, which matches the tip saved above.
        assertEquals(listOf("15"), tips.filter { it.tipSelected }.map { it.tipPercentage })
        assertEquals(4.29, viewModel.driverTipLimitData().warningTipAmount!!, 0.001)
    }

    @Test
    fun deliveryInstructionsSavedFromCheckoutAreKept() {
        val preferences = UserPreferences(RuntimeEnvironment.getApplication())
        preferences.safeCustUuID = "100000001" // the signed-in customer, as the app keeps her at sign-in
        // opened builds a new AddressCDPViewModel on each call, waits for the profile, sets the
        // address whose id the profile reports as selected for "store", and fills the fields with
        // setAllData, so the second call sees only what the server kept.
        fun opened() = AddressCDPViewModel(preferences, AddressBookRepository()).apply {
            val profile = getAddressLiveData().let { loaded -> waitFor { loaded.value } }!!.data!!
            address?.set(profile.getAddressById(profile.getSelectedAddress("store")!!.addressId!!))
            setAllData()
        }
        val saving = opened()
        saving.deliveryInstructions = "Leave it with the doorman"
        // updateDeliveryAddressV2 answers through updateAddressLive, which the next line awaits.
        saving.updateDeliveryAddressV2()
        assertEquals(DataWrapper.STATUS.SUCCESS, waitFor { saving.updateAddressLive.value }!!.status)

        assertEquals("Leave it with the doorman", opened().deliveryInstructions)
    }

    @Test
    fun addressAddedAtCheckoutIsListedWithItsStoreInTheAddressBook() {
        val preferences = UserPreferences(RuntimeEnvironment.getApplication())
        preferences.safeCustUuID = "100000001"
        val saved = MutableLiveData<DataWrapper<ProfileResponse>>()
        val added = Address(address1 = "34 Oak Ave", city = "Pleasanton", stateCode = "CA", postalCode = "94566", isSelectedAddress = true)
        // The new address goes in as the selected one with store 1001 and zip 94566, and the
        // profile result lands in saved.
        SelectServiceTypeRepository().updateUCADeliveryPrefsV2(ProfileResponse(address = added), saved, "1001", "store", "94566")
        assertEquals(DataWrapper.STATUS.SUCCESS, waitFor { saved.value }!!.status)

        val book = AddressBookViewModel(preferences, AddressBookRepository(), SelectServiceTypeRepository(), CartRepository(), StoreRepository())
        book.getAddress()
        // getAddress only fills getAddressLive, so the loaded addresses are copied into
        // addressList here before the checks.
        book.addressList = waitFor { book.getAddressLive.value }!!.data!!.addresses!!.toMutableList()
        // The existing address stays first and the added one follows it, and each lists store 1001
        // as its first store.
        assertEquals(listOf("12 Main St", "34 Oak Ave"), book.addressList!!.map { it.address1 })
        assertEquals(listOf("1001", "1001"), book.addressList!!.map { it.stores!!.first().storeId })
    }

    @Test
    fun orderConfirmationNutritionNamesTheBasketsPrimaryFoodGroup() {
        val nutrition = onMainLooper {
            // The request names a store number and the basket's lines with their quantities; the
            // assertion pins the primary food group and its servings from the summary.
            CheckoutRepository().getSHNutritionData("70050001", 1001, listOf(ProductData("960001001", 3), ProductData("184070124", 1)))
        }
        val servings = nutrition.data!!.nutritionInsightsSummary!!.basketsSummary!!.primaryBasketServings!!
        assertEquals("Dairy" to 3.0, servings.primaryFoodGroup to servings.primaryFoodGroupServingSizes)
    }

    @Test
    fun sellersBasketIsCheckedOutAndPlacedOnItsOwn() {
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 3), ProductRequest(itemId = "995005003", quantity = 1)), "94566") }
        // With a seller's item added, the cart list holds a separate cart for that seller, picked
        // here by seller id 5001; its cartId is passed on as a string.
        val seller = onMainLooper { CartRepository().fetchMarketplaceCart() }.data!!.single { it.seller?.sellerId == "5001" }
        // the active baskets sheet's row: the seller's checkout (CheckoutViewModel.fetchCheckoutDetails, marketplace mode)
        val repository = CheckoutRepository()
        val checkout = onMainLooper {
            repository.getCheckoutDetailsCancellable(CartCategory.THREE_P_MARKETPLACE.label, sellerId = "5001", cartId = seller.cartId.toString())
        }.data!!
        // Only the seller's item appears, so the marketplace checkout is limited to that seller's
        // cart.
        assertEquals(listOf("995005003"), checkout.cartItems!!.map { it.itemId })
        val placed = MutableLiveData<DataWrapper<PlaceOrderResponse>>()
        // No slot id is given for the seller's order, and the placed order must name the same
        // seller.
        repository.placeOrder(placed, checkout.cartId!!, "", "", "")
        assertEquals(placed.value?.message, DataWrapper.STATUS.SUCCESS, waitFor { shadowOf(Looper.getMainLooper()).idle(); placed.value }!!.status)
        assertEquals("5001", placed.value!!.data!!.order!!.seller!!.sellerId)
    }

    /**
     * Builds a CheckoutViewModel through its Factory from new repositories and preferences on the
     * test application, so its reads go to the same server.
     */
    private fun checkoutViewModel(): CheckoutViewModel {
        val app = RuntimeEnvironment.getApplication()
        return CheckoutViewModel.Factory(app, AccountRepository(), CheckoutRepository(), OrderRepository(), CartRepository(),
            FPRepository(), BannerDisclaimerPreferences(app), FeaturesFlagRetriever(app), DeliveryTypePreferences(app))
            .create(CheckoutViewModel::class.java)
    }

    @Test
    fun itemTheStoreIsOutOfIsNamedWhenPlacingAndRemovingItLowersTheTotal() {
        // Store 1002 is set before the cart is filled at zip 94588, and with it the checkout
        // counts one unavailable item.
        UserPreferences(RuntimeEnvironment.getApplication()).storeId = "1002" // out of apple juice
        val cart = CartRepository()
        onMainLooper {
            cart.updateMarketplaceCartItem(listOf(ProductRequest(itemId = "990004003", quantity = 3), ProductRequest(itemId = "990004004", quantity = 1)), "94588")
        }
        val repository = CheckoutRepository()
        val checkout = onMainLooper { repository.getCheckoutDetailsCancellable() }.data!!
        assertEquals(1, checkout.unAvailableItemsCount)
        val cartId = checkout.cartId!!
        val slots = onMainLooper {
            repository.getAvailableSlotsSuspend("", "DELIVERY", "ATTENDED", "", "1",
                selectedMorePill = SlotSelectorViewModel.MoreOptionSlotMode.STANDARD, cartId = cartId, isSlotAvailable = true)
        }
        val slotId = slots.data!!.availableSlots!!.first().values.first().slots!!.first().slotId!!
        onMainLooper { repository.reserveSlotSuspend(cartId, slotId, "ATTENDED", "", "") }

        val placed = MutableLiveData<DataWrapper<PlaceOrderResponse>>()
        repository.placeOrder(placed, cartId, slotId, "", "")
        // On failure, placeOrder leaves a NetworkError in customErrorObject; the cast throws if
        // anything else is there.
        val error = waitFor { placed.value }!!.customErrorObject as NetworkError
        // What checkout's unavailable items sheet is built from: the code, and the items' ids in brackets.
        assertEquals("OSMS-ORDERSERVICE-105", error.errorCode)
        // substringAfter("[") drops everything up to the first bracket, so this checks that the
        // first listed id is 990004004; errorString is also the assertion message.
        assertTrue(error.errorString, error.errorString!!.substringAfter("[").startsWith("990004004]"))
        val viewModel = checkoutViewModel()
        viewModel.checkout.value = DataWrapper(checkout, DataWrapper.STATUS.SUCCESS)
        // The unavailable-items string and list are read only after verifyPlaceOrderErrors has
        // seen the error.
        assertEquals(CheckoutViewModel.MTO_PLACE_ORDER_ITEMS_UNAVAILABLE_ERRORS, viewModel.verifyPlaceOrderErrors(error))
        assertEquals("Some items are unavailable at this store", viewModel.getUnavailableItemsErrorString())
        assertEquals(listOf("990004004"), viewModel.getUnavailableItems()!!.map { it.productId })

        // Quantity 0 removes the line; afterwards no item is unavailable and the estimated total
        // drops by 3.29, the price of that single unit.
        onMainLooper { cart.updateMarketplaceCartItem(listOf(ProductRequest(itemId = "990004004", quantity = 0)), "94588") }
        val after = onMainLooper { repository.getCheckoutDetailsCancellable() }.data!!
        assertEquals(0, after.unAvailableItemsCount)
        assertEquals(checkout.orderSummary!!.totalEstimatedPrice!! - 3.29, after.orderSummary!!.totalEstimatedPrice!!, 0.001)
    }

    @Test
    fun pickupCheckoutOffersTheBagFeeChoice() {
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 3)), "94566") }
        // The Pickup chip: the cart's service type sent in the ERUMs form ("Dug").
        DeliveryTypePreferences(RuntimeEnvironment.getApplication()).setSelectedDeliveryPreferenceType(6)
        // The preferences update runs after the preference type is set, with an empty cart id and
        // no bag toggle, so the cart picks up the type just saved.
        onMainLooper { CartRepository().updateMarketplaceCartPreferences(isExpressCheckout = false, cartId = "", bagToggleEnabled = null) }
        val repository = CheckoutRepository()
        val cartId = onMainLooper { repository.getCheckoutDetailsCancellable() }.data!!.cartId!!
        val slots = onMainLooper {
            repository.getAvailableSlotsSuspend("", "DUG", "ATTENDED", "", "1",
                selectedMorePill = SlotSelectorViewModel.MoreOptionSlotMode.STANDARD, cartId = cartId, isSlotAvailable = true)
        }
        val slotId = slots.data!!.availableSlots!!.first().values.first().slots!!.first().slotId!!
        onMainLooper { repository.reserveSlotSuspend(cartId, slotId, "ATTENDED", "", "") }

        val viewModel = checkoutViewModel().apply { isCheckoutMode = true }
        viewModel.checkout.value = DataWrapper(onMainLooper { repository.getCheckoutDetailsCancellable() }.data!!, DataWrapper.STATUS.SUCCESS)
        // What checkout's bag fee section (layoutBYOB) is drawn on: a pickup order with the store's per-bag fee.
        assertTrue(viewModel.shouldShowBYOBLayout())
        // The per-bag fee is read from the reloaded checkout the view model was given.
        assertEquals(0.10, viewModel.checkout.value!!.data!!.bagFeePreference!!.perBagFee!!, 0.001)
    }

    @Test
    fun pickupCheckoutKeepsThePickupShoppingMode() {
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 3)), "94566") }
        // The Pickup chip: the cart's service type sent in the ERUMs form ("Dug"), the header's pickup store saved.
        DeliveryTypePreferences(RuntimeEnvironment.getApplication()).setSelectedDeliveryPreferenceType(6)
        onMainLooper { CartRepository().updateMarketplaceCartPreferences(isExpressCheckout = false, cartId = "", bagToggleEnabled = null) }
        // The header's store choice is stored as a SelectedStoreInfo JSON string in pickup mode.
        UserUtils.setUserShoppingModeInPreferences(RuntimeEnvironment.getApplication(),
            Gson().toJson(SelectedStoreInfo("1001", shoppingMode = Constants.ShoppingMode.PICKUP.mode)))
        // The checkout fetch runs only for its side effects; the test then checks that it left the
        // stored shopping mode as pickup.
        onMainLooper { CheckoutRepository().getCheckoutDetailsCancellable() }
        // the mode the profile's fulfillment type is matched with (MainActivity's zip code screen on a mismatch)
        val selected = Gson().fromJson(UMASystemPreference.getInstance(RuntimeEnvironment.getApplication()).selectedStore, SelectedStoreInfo::class.java)
        assertEquals(Constants.ShoppingMode.PICKUP.mode, selected.shoppingMode)
    }
}
