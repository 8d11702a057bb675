/*
 * Runs the wallet's repositories and view models end to end against a StubServer started for each
 * test. setUp starts the server on a free port, publishes its address as a system property, and
 * mints an access token in its store, and tearDown undoes both. Each test drives a flow the way a
 * screen would, waits on LiveData with await, and checks the outcome by listing the saved payment
 * methods again or by reading the server's store directly. Several tests first seed that store
 * with cart lines or a delivery slot, and build shop-flow settings around the same token.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.model.ApplyFundsRequest
import com.android.safeway.andwallet.model.GetOTPRequest
import com.android.safeway.andwallet.model.OTPVerificationRequest
import com.android.safeway.andwallet.model.TenderAllocationSummaryRequest
import com.android.safeway.andwallet.model.PinPadSnapInitiateBody
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.model.ShopPaymentRequestData
import com.android.safeway.andwallet.model.bannercash.AggregateBalanceRequest
import com.android.safeway.andwallet.repository.AddGiftCardRepository
import com.android.safeway.andwallet.repository.AddIncommMethodRepository
import com.android.safeway.andwallet.repository.AddPaymentMethodRepository
import com.android.safeway.andwallet.repository.ApplyFundsRepository
import com.android.safeway.andwallet.repository.PreOrderRepository
import com.android.safeway.andwallet.repository.BannerCashRepository
import com.android.safeway.andwallet.repository.DeleteCardRepository
import com.android.safeway.andwallet.repository.EBtSnapBalRepository
import com.android.safeway.andwallet.repository.EBtSnapInitiateRepository
import com.android.safeway.andwallet.repository.EbtClientTokenizeCardRepository
import com.android.safeway.andwallet.repository.EbtCreateTokenRepository
import com.android.safeway.andwallet.repository.EbtSessionRepository
import com.android.safeway.andwallet.repository.GetFDTokenRepository
import com.android.safeway.andwallet.repository.GetPayPalClientIdRepository
import com.android.safeway.andwallet.repository.GetPaymentMethodRepository
import com.android.safeway.andwallet.repository.GiftCardLimitReachedRepository
import com.android.safeway.andwallet.repository.OTPRepository
import com.android.safeway.andwallet.repository.TenderEligibilityRepository
import com.android.safeway.andwallet.repository.UpdateCvvNExpMethodRepository
import com.android.safeway.andwallet.ui.AddCreditCardFragment
import com.android.safeway.andwallet.ui.BannerCashHistoryFragment
import com.android.safeway.andwallet.ui.WalletActivity
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.Address
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.passwordTokens
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.R as AppR
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper as AppDataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel
import com.gg.uma.feature.cartv2.datamapper.CartDataMapperV2
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.gg.uma.api.handler.store.HandleStoreDetailsResolver
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import stubserver.StubServer

/**
 * The wallet's payment jobs against the stand-in server through the wallet's view models and repositories, as its
 * screens run them: the customer's card on file, a card added through the form's page encryption, an EBT card and
 * its balance, a gift card into banner cash, PayPal's client token, the token refresh of the wallet's client, the
 * store whose details flag the wallet's in-store pay, and that pay's step-up code and bank link token (the screens
 * behind in-store pay's installer check).
 */
@RunWith(ProcessStartRunner::class)
class WalletStubServerTest {

    /**
     * A fresh server for each test, so cards, carts and tokens added by one test never reach
     * another.
     */
    private lateinit var server: StubServer
    private lateinit var settings: WalletSettings

    @Before
    fun setUp() {
        // Port 0 leaves the choice of a free port to the system, so the address is read from
        // baseUrl afterwards.
        server = StubServer.launch(0)
        // Set before any repository is built, and cleared in tearDown so a later test cannot reach
        // a stopped server.
        System.setProperty("network.localServer", server.baseUrl())
        // The new token is mapped to the customer number in the store. That mapping is what the
        // token refresh test reads back to check who a token belongs to.
        val token = server.store().newToken("at-").also { server.store().tokens[it] = "100000001" }
        // The fifth argument carries the token just minted. The twelfth, "corewallet" here, is the
        // one the shop-side tests replace with "shop".
        settings = WalletSettings("obdaria", "100000001", "49100000011", false, token, "", 0, "Pay", "1001", "94566",
            true, "corewallet", "2025.11.0", "100000001")
    }

    @After
    fun tearDown() {
        // Torn down in reverse order from setUp.
        System.clearProperty("network.localServer")
        server.stop()
    }

    /**
     * Polls the LiveData instead of observing it. Each round drains the main looper so posted
     * values land, then sleeps 50 ms. After 30 seconds it gives up and returns whatever value is
     * there, possibly null, so a timeout surfaces as a failed assertion or a null dereference
     * rather than a hang. By default it waits for any non-null value.
     */
    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean = { it != null }): T? {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(data.value) && System.currentTimeMillis() < deadline) {
            // Values posted to the main thread land only when the main looper is idled, so each
            // round drains it before checking again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return data.value
    }

    /**
     * Fetches the customer's saved methods from the server again on each call and maps them
     * through show; the default gives type plus masked number, such as "CREDITCARD 4242". The !!
     * make a failed or timed-out fetch throw at once.
     */
    private fun savedPayments(show: (PaymentMethod) -> String = { it.type + " " + it.maskedNumber }) = await(GetPaymentMethodRepository(settings, ShopSettings())
        .fetchGetAllPaymentMethods(ShopPaymentRequestData("", Address("", "", "", "", "", ""), 0.0)))!!
        .data!!.paymentMethods.map(show)

    @Test
    fun addedCardIsListedAfterTheCardOnFile() {
        // The store starts with one card on file.
        assertEquals(listOf("CREDITCARD 4242"), savedPayments())

        val app = RuntimeEnvironment.getApplication()
        val viewModel = AddCreditCardViewModel(settings, ShopSettings(), app, AddPaymentMethodRepository(settings),
            AddIncommMethodRepository(settings))
        // The expiry is given as MM/YY here, while cardFromTheFormKeepsItsExpiry gives it without
        // the slash.
        viewModel.addPayment("Ana Lopez", "VISA", "4111111111111111", "123", "12/28", "94566")
        // Waits for HIDE_PROGRESS_BAR, the event that ends this flow, before listing again.
        await(viewModel.event) { it == AddCreditCardViewModel.CALLBACK.HIDE_PROGRESS_BAR }

        // A new card is listed after the one already on file.
        assertEquals(listOf("CREDITCARD 4242", "CREDITCARD 1111"), savedPayments())
        assertEquals(listOf("4242", "1111"), savedPayments { it.token.takeLast(4) }) // the last four, as checkout reads them
    }

    @Test
    fun addedCardReturnsToThePaymentsScreen() {
        // The activity test swaps the minted token for an access token taken from the server's
        // password grant through passwordTokens.
        settings.accessToken = passwordTokens(server)["access_token"].asString
        // The settings reach the activity as the WALLET_SETTINGS intent extra.
        val activity = Robolectric.buildActivity(WalletActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            WalletActivity::class.java).putExtra("WALLET_SETTINGS", settings)).setup().get()
        Utils.navigateToFragment(activity, AddCreditCardFragment())
        // Idled so the fragment transaction commits before the container is read.
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // ViewModelProvider on the form returns the view model the form already holds, so setting
        // its event reaches the form's observer as a finished add would, with no network call.
        ViewModelProvider(form)[AddCreditCardViewModel::class.java].event.value = AddCreditCardViewModel.CALLBACK.CREDIT_ADD_SUCCESS
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // The success leads back to the payments fragment with an empty back stack, so Back does
        // not reopen the form.
        assertEquals("PaymentInformationFragment 0", "${shown.javaClass.simpleName} ${activity.supportFragmentManager.backStackEntryCount}")
    }

    @Test
    fun cardFromTheFormKeepsItsExpiry() {
        val viewModel = AddCreditCardViewModel(settings, ShopSettings(), RuntimeEnvironment.getApplication(),
            AddPaymentMethodRepository(settings), AddIncommMethodRepository(settings))
        // Expiry given as four digits without a slash.
        viewModel.addPayment("Ana Lopez", "VISA", "4111111111111111", "123", "1229", "94566")
        await(viewModel.event) { it == AddCreditCardViewModel.CALLBACK.HIDE_PROGRESS_BAR }
        val card = await(GetPaymentMethodRepository(settings, ShopSettings())
            .fetchGetAllPaymentMethods(ShopPaymentRequestData("", Address("", "", "", "", "", ""), 0.0)))!!
            .data!!.paymentMethods.first { it.maskedNumber == "1111" }
        // The listed card shows the expiry in MM/YY form and is not flagged as expiring soon.
        assertEquals(listOf("12/29", "false"), listOf(card.expiryDate, card.cardExpiringSoon.toString()))
    }

    @Test
    fun removedCardIsReportedRemoved() {
        val viewModel = ShowCreditCardViewModel(RuntimeEnvironment.getApplication(), DeleteCardRepository(settings))
        viewModel.id = "5f0c2e9a7b314242"
        viewModel.deleteCard()
        // Waits past SHOW_PROGRESS_BAR for the first other event, which must be SHOW_TOAST.
        assertEquals(ShowCreditCardViewModel.CALLBACK.SHOW_TOAST,
            await(viewModel.event) { it != ShowCreditCardViewModel.CALLBACK.SHOW_PROGRESS_BAR })
    }

    @Test
    fun expiredCardUpdateIsReportedUpdated() {
        val viewModel = ShowCreditCardUpdateViewModel(settings, RuntimeEnvironment.getApplication(), DeleteCardRepository(settings),
            UpdateCvvNExpMethodRepository(settings))
        val events = mutableListOf<ShowCreditCardUpdateViewModel.CALLBACK>()
        // observeForever collects every event, because await sees only the latest value and this
        // flow posts several.
        viewModel.event.observeForever { events += it }
        val cards = await(GetPaymentMethodRepository(settings, ShopSettings())
            .fetchGetAllPaymentMethods(ShopPaymentRequestData("", Address("", "", "", "", "", ""), 0.0)))!!.data!!.paymentMethods
        // Updates position 0 of the freshly fetched list, which holds the card on file.
        viewModel.updatecVVNExpMethod("123", "12/30", cards, 0, "94566")
        // Waits until at least four events have arrived, because the check reads the fourth one,
        // index 3.
        await(viewModel.event) { events.size > 3 }
        assertEquals(ShowCreditCardUpdateViewModel.CALLBACK.UPDATE_CARD_SUCCESS, events[3])
    }

    /**
     * Runs the EBT add in the screen's order: session, then tokenize, then create token. Each step
     * waits for the event that calls for the next one, and the whole add ends on HIDE_PROGRESS.
     */
    private fun addEbtCard() {
        val viewModel = AddEbtCardViewModel(settings, RuntimeEnvironment.getApplication(), EbtSessionRepository(settings),
            EbtClientTokenizeCardRepository(settings), EbtCreateTokenRepository(settings))
        viewModel.addEbtCard("5077190000000004")
        viewModel.createEbtSession()
        await(viewModel.event) { it == AddEbtCardViewModel.CALLBACK.EBT_ADDCARD_TOKENIZE }
        viewModel.fetchEbtClientTokenizeInfo()
        await(viewModel.event) { it == AddEbtCardViewModel.CALLBACK.EBT_ADDCARD_CREATE_TOKEN }
        viewModel.fetchEbtCreateToken()
        await(viewModel.event) { it == AddEbtCardViewModel.CALLBACK.HIDE_PROGRESS }
    }

    @Test
    fun checkoutTotalIsAllocatedToTheCardAndTheEbtFundsApplied() {
        // Seeds the customer's cart in the store with two of one product, so eligibility has a
        // total to allocate.
        val cart = server.store().cartOf(server.store().customers.getValue("100000001"))
        cart.lines["960001001"] = Store.Line().apply { productId = "960001001"; qty = 2 }
        // The same customer and token as settings, but with "shop" as the twelfth argument, as
        // checkout builds them.
        val shop = WalletSettings("obdaria", "100000001", "49100000011", false, settings.accessToken, "", 0, "Pay", "1001",
            "94566", true, "shop", "2025.11.0", "100000001")
        val shopSettings = ShopSettings(fulfillmentType = "DELIVERY", cartId = cart.cartId.toString())
        val eligibility = await(TenderEligibilityRepository(shop, shopSettings).fetchTenderEligibility())!!.data!!
        val total = eligibility.wysiwygOrderSummary.totalEstimatedPrice
        // Before any EBT card exists, the whole estimated total goes to the card on file.
        assertEquals(listOf("CREDITCARD 4242 $total"), eligibility.customerPreferences.fundsAllocation // the last four, as checkout reads them
            .tenderAllocationSummary.map { "${it.paymentType} ${it.tokenNumber.takeLast(4)} ${it.amount}" })

        addEbtCard()
        val ebt = await(GetPaymentMethodRepository(settings, ShopSettings())
            .fetchGetAllPaymentMethods(ShopPaymentRequestData("", Address("", "", "", "", "", ""), 0.0)))!!
            .data!!.paymentMethods.first { it.type == "EBT" }.token
        // Puts 5.0 on EBT SNAP and zero on EBT cash, both against the new EBT token.
        val applied = await(ApplyFundsRepository(shop, shopSettings).applyFunds(ApplyFundsRequest(cart.cartId.toString(),
            listOf(TenderAllocationSummaryRequest("5.0", "EBT_SNAP", "EBT", ebt), TenderAllocationSummaryRequest("0.0", "EBT_CASH", "EBT", ebt)))))!!
        assertEquals(DataWrapper.STATUS.SUCCESS, applied.status)
        // The remainder moves to the card, rounded to cents, and is named by subtype VISA rather
        // than by type. For example, a total of 17.98 leaves 12.98.
        assertEquals(listOf("EBT_SNAP 5.0", "VISA ${Math.round((total - 5.0) * 100) / 100.0}"), applied.data!!.customerPreferences.fundsAllocation
            .tenderAllocationSummary.map { "${it.paymentSubType} ${it.amount}" })
    }

    @Test
    fun ebtCardsTokenEndsInItsLastFour() {
        addEbtCard()
        assertEquals(listOf("4242", "0004"), savedPayments { it.token.takeLast(4) }) // the last four, as the EBT amount form reads them
    }

    @Test
    fun ebtCardReadsTheDayItWasAdded() {
        addEbtCard()
        val app = RuntimeEnvironment.getApplication()
        // The expected text is the added label plus today's date in MM/dd/yyyy form, so the
        // tender's timestamp from the server must fall on the date this test runs.
        assertEquals(app.getString(R.string.added) + " " + java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).format(java.util.Date()),
            savedPayments { Utils.formatTenderTimestamp(it.tenderTimestamp.orEmpty(), app) }.last()) // as the EBT card's page reads it
    }

    @Test
    fun checkoutsPreOrderPaymentTakesTheAppliedEbtFundsAndThePlacedOrderShowsThem() {
        val cart = server.store().cartOf(server.store().customers.getValue("100000001"))
        // Three of the product, so the order total is larger than the 5.0 put on EBT.
        cart.lines["960001001"] = Store.Line().apply { productId = "960001001"; qty = 3 }
        val shop = WalletSettings("obdaria", "100000001", "49100000011", false, settings.accessToken, "", 0, "Pay", "1001",
            "94566", true, "shop", "2025.11.0", "100000001")
        val shopSettings = ShopSettings(fulfillmentType = "DELIVERY", cartId = cart.cartId.toString())
        addEbtCard()
        // Index 1 is the EBT card, which is listed after the card on file.
        val ebt = savedPayments { it.token }[1]
        val applied = await(ApplyFundsRepository(shop, shopSettings).applyFunds(ApplyFundsRequest(cart.cartId.toString(),
            listOf(TenderAllocationSummaryRequest("5.0", "EBT_SNAP", "EBT", ebt), TenderAllocationSummaryRequest("0.0", "EBT_CASH", "EBT", ebt)))))!!.data!!
        // the form's pre-order payment of the EBT amount and the rest on the card: checkout's, with no order yet
        val paid = await(PreOrderRepository(shop.envConst.toString(), shop.bannerName)
            .updatePreOrderRepo(Utils.createPreOrderRequestValues(shop, shopSettings, applied)!!))!!
        // The response message serves as the failure text if the status is not a success.
        assertEquals(paid.message, DataWrapper.STATUS.SUCCESS, paid.status)

        // the order placed then: its confirmation's EBT rows name the food tender and its amount
        server.store().customers.getValue("100000001").slot = Store.Slot().apply {
            // The slot's date is worked out from today, so it is always tomorrow. Its 9.95 fee
            // comes back later as the delivery fee row.
            slotId = "1001-tomorrow-10D"; storeId = "1001"; date = java.time.LocalDate.now().plusDays(1).toString()
            startTime = "10:00"; endTime = "12:00"; serviceType = "DELIVERY"; fee = 9.95
        }
        // The host key store provider is registered before TokenRepository is first used in this
        // test.
        java.security.Security.addProvider(HostKeyStore())
        val app = RuntimeEnvironment.getApplication()
        // Stores a refresh token from a full signIn for the app-side checkout and confirmation
        // repositories used next.
        TokenRepository(app).setRefreshToken(signIn(server)["refresh_token"].asString)
        val placed = MutableLiveData<AppDataWrapper<PlaceOrderResponse>>()
        // The outcome is posted to placed, which is awaited when the confirmation is filled in.
        CheckoutRepository().placeOrder(placed, cart.cartId.toString(), "", "", "")
        val confirmation = OrderConfirmationViewModel(app, CheckoutRepository(), OrderRepository(), ProductListRepository(),
            BannerDisclaimerPreferences(app), CartUseCaseV2(CartRepository(), OfferRepository(), CartDataMapperV2(app,
                DeliveryTypePreferences(app), OrderRepository(), CartRepository()), CartPreferences(app), OrderRepository(),
                BannerDisclaimerPreferences(app)), AEMSupportPreferences.getInstance(app), SearchUseCaseImpl(SearchRepositoryImpl()))
        // Checkout mode and the placed response are set by hand, as the confirmation screen would
        // set them after placing the order.
        confirmation.isCheckoutMode = true
        confirmation.mPlaceOrderResponse = await(placed)!!.data
        // Sign-out comes once the response is held, and the rows below are read from that
        // response.
        signOut()
        // Exactly one EBT row: the SNAP debit label with the 5.0 applied, formatted as $5.00.
        assertEquals(listOf(app.getString(AppR.string.ebt_transaction_snap_debit_order_confirmation) to "$5.00"),
            confirmation.getEbtTransactionDetailsList().map { it.name to it.value })
        // its taxes and fees row opens on the delivery fee, with the amount
        val fees = confirmation.getEstimatedTotalList().single { it.name == app.getString(AppR.string.est_taxes_n_fees) }
        // The taxes and fees row must be expandable, and must hold a single delivery fee item
        // carrying the slot's fee.
        assertEquals(true to "$9.95", fees.isExpandable to fees.estimatedItems!!.single { it.name == "Delivery fee" }.value)
    }

    @Test
    fun ebtCardIsAddedAndItsBalanceRead() {
        addEbtCard()
        assertEquals(listOf("CREDITCARD 4242", "EBT 0004"), savedPayments())

        val token = await(GetPaymentMethodRepository(settings, ShopSettings())
            .fetchGetAllPaymentMethods(ShopPaymentRequestData("", Address("", "", "", "", "", ""), 0.0)))!!
            .data!!.paymentMethods.first { it.type == "EBT" }.token
        // Starting a pin pad session yields the transaction id that the balance read takes.
        val pinPad = await(EBtSnapInitiateRepository(settings)
            .fetchEBTSnapInitiate(PinPadSnapInitiateBody(token, "obdaria", "1001", "TestQA", "100000001")))!!.data!!
        val balance = await(EBtSnapBalRepository(settings).fetchEBTSnapBal(pinPad.tranId))!!.data!!
        // The exact balances the store returns for this card; the zero delta allows no difference.
        assertEquals(12050.0, balance.ebtSNAPBalance, 0.0)
        assertEquals(3500.0, balance.ebtCashBalance, 0.0)
    }

    @Test
    fun giftCardGoesIntoBannerCash() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = AddGiftCardViewModel(settings, ShopSettings(), app, AddGiftCardRepository(settings),
            GiftCardLimitReachedRepository(settings))
        viewModel.addGiftCard("6006491234500000001", "1234")
        await(viewModel.event) { it == AddGiftCardViewModel.CALLBACK.HIDE_PROGRESS_BAR }
        // An empty error message after the flow ends means no error was reported.
        assertEquals("", viewModel.giftCarderrorMessage)

        val balance = await(BannerCashRepository(settings)
            .getBalance(AggregateBalanceRequest(listOf("ACCOUNT_CREDIT", "REWARDS", "GIFT_CARDS"), "FD100000001")))!!.data!!
        // The aggregate over account credit, rewards and gift cards must total 25.00 after the
        // load.
        assertEquals("25.00", balance.totalBalance)

        // The balance history lists the load under its date.
        val history = BannerCashHistoryViewModel(settings, app, BannerCashRepository(settings))
        val response = await(BannerCashRepository(settings).getTransactions(1, "FD100000001"))!!.data!!
        history.setBannerCashHistoryAdapter(response)
        // The adapter lists the load under its date heading, making two rows for one load.
        assertEquals(2, history.bannerCashHistoryAdapter.itemCount)

        // A load dated in UTC's "Z" form, which the date pattern does not take, is left out and the rest still list.
        val utcDated = response.parentTransactions!!.first().copy(transactionDateTime = "2025-01-05T10:00:00Z")
        val withUtcDated = BannerCashHistoryViewModel(settings, app, BannerCashRepository(settings))
        withUtcDated.setBannerCashHistoryAdapter(response.copy(parentTransactions = listOf(utcDated) + response.parentTransactions!!))
        // Putting the Z-dated load in front still gives two rows, so a date that cannot be parsed
        // adds nothing and stops nothing.
        assertEquals(2, withUtcDated.bannerCashHistoryAdapter.itemCount)
    }

    @Test
    fun balanceHistoryErrorShowsTheServiceProblemMessage() {
        settings.accessToken = passwordTokens(server)["access_token"].asString
        val activity = Robolectric.buildActivity(WalletActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            WalletActivity::class.java).putExtra("WALLET_SETTINGS", settings)).setup().get()
        Utils.navigateToFragment(activity, BannerCashHistoryFragment())
        shadowOf(Looper.getMainLooper()).idle()
        val history = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // the event a failed history request posts
        ViewModelProvider(history)[BannerCashHistoryViewModel::class.java].event.value = BannerCashHistoryViewModel.CALLBACK.ERROR
        shadowOf(Looper.getMainLooper()).idle()
        // Searches every shown alert dialog for the service problem text, so another dialog shown
        // by the screen does not fail the check.
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .any { shadowOf(it).message?.toString() == activity.getString(R.string.wallet_service_problem_text) })
    }

    @Test
    fun payPalClientTokenIsGiven() {
        val response = await(GetPayPalClientIdRepository("0", "obdaria", settings.accessToken, "1001").getPaypalClientId())!!
        assertEquals(DataWrapper.STATUS.SUCCESS, response.status)
        // The PayPal SDK's configuration at the token's configUrl: PayPal on, its client API on the server.
        val token = String(android.util.Base64.decode(response.data!!.clientToken, android.util.Base64.DEFAULT))
        val configUrl = com.google.gson.JsonParser.parseString(token).asJsonObject["configUrl"].asString
        val configuration = com.braintreepayments.api.Configuration.fromJson(java.net.URL(configUrl).readText())
        assertTrue(configuration.isPayPalEnabled)
        // The client API address must be on the local server, so later SDK calls would reach it
        // too.
        assertTrue(configuration.clientApiUrl.startsWith(server.baseUrl()))
    }

    @Test
    fun walletClientRenewsTheAccessTokenAtTheSignInServer() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The customer's refresh token, as her sign-in left it.
        val http = java.net.URL(server.baseUrl() + "/oauth2/default/v1/token").openConnection() as java.net.HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write("grant_type=password&username=ana@example.com&password=Passw0rd!".toByteArray()) }
        val refresh = com.google.gson.JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject["refresh_token"].asString
        val tokens = TokenRepository(app)
        tokens.setIsMfaUser(true)
        tokens.setRefreshToken(refresh)

        // The renewal uses the client map for the production environment, but goes to the local
        // server.
        val result = tokens.fetchSuspendedAccessToken(true, Utils.getClientMap(WalletEnvironment.PROD, true))

        assertEquals(result.message, DataWrapper.STATUS.SUCCESS, result.status)
        // The renewed token's raw value must map to the customer in the store, which shows the
        // server issued it for her.
        assertEquals("100000001", server.store().tokens[result.data!!.rawValue])
    }

    @Test
    fun inStorePayStoreIsFlagged() {
        // The resolver answers through callbacks, so the response is caught in a local variable
        // and waitFor polls until it is set. Any network error fails the test at once.
        fun isZTPStore(storeId: String): Boolean {
            var answer: StoreDetailsResponse? = null
            HandleStoreDetailsResolver(object : NWHandlerBaseNetworkModule.Delegate<StoreDetailsResponse> {
                override fun onSuccess(response: StoreDetailsResponse) {
                    answer = response
                }

                override fun onError(error: NetworkError) = throw AssertionError(error.errorString)
            }, storeId).startNwConnection()
            return waitFor { answer }!!.store!!.isZTPStore
        }
        // Store 1001 must be flagged and store 1002 must not.
        assertEquals(listOf(true, false), listOf(isZTPStore("1001"), isZTPStore("1002")))
    }

    @Test
    fun inStorePayStepUpCodeAndBankLinkToken() {
        val otp = OTPRepository(settings)
        // Sends the code by email. The returned time stamp is part of the key under which the
        // store keeps the pending code.
        val sent = await(otp.getOTP(GetOTPRequest("100000001", "ana@example.com", null, "email", "obdaria")))!!.data!!.data!!.time_stamp
        // The pending code key joins the customer number and the send time stamp, and index 1 of
        // the stored entry is the code to enter.
        val code = server.store().pendingCodes.getValue("wallet-otp-100000001-$sent")[1]
        // Verification sends back the same time stamp along with the code.
        val checked = await(otp.verifyOTP(OTPVerificationRequest("100000001", code, sent)))!!.data!!.data!!
        assertEquals(true, checked.success)

        val security = await(GetFDTokenRepository(settings).fetchFDToken(FDTokenRequest(null, "100000001")))!!.data!!.security!!
        // The id carries the FD prefix before the customer number, the same id the banner cash
        // calls in this class use.
        assertEquals("FD100000001", security.fdCustomerId)
        // The token only has to be present; its value is not checked.
        assertTrue(!security.tokenID.isNullOrEmpty())
    }
}
