/*
 * Starts a StubServer, puts its base URL in the network.localServer system property, seeds the
 * server's store with a delivered order and an access token for one customer, then runs
 * GetAllReceiptsViewModel until it publishes receipts or an error. setUp must run before the view
 * model is built so that the property is already set. tearDown clears the property and stops the
 * server, so each test gets a fresh server.
 */
package com.android.safeway.receipts.viewmodel

import android.os.Looper
import com.android.safeway.receipts.util.ReceiptSettings
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.Store
import java.util.Locale

/**
 * The member's receipts against the stand-in server through the receipts list's view model, as the receipts screen
 * loads them: the receipt of the member's delivered order comes back with the server's store and total, then her
 * in-store purchases.
 */
@RunWith(ProcessStartRunner::class)
class GetAllReceiptsViewModelStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        // Cleared before stopping, so no later test in the same JVM reads the URL of a stopped
        // server.
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun deliveredOrderIsListedAsAReceipt() {
        val store = server.store()
        val member = store.customers.getValue("100000001")
        val cart = Store.Cart().apply { lines["960001001"] = Store.Line().apply { productId = "960001001"; qty = 2 } }
        val order = Store.Order().apply {
            orderId = "70000001"
            storeId = "1001"
            lines = ArrayList(cart.lines.values)
            // The expected total is read back from order.totals rather than written out, so the
            // assertion tracks whatever store.total computes for two units.
            totals = store.total(member, cart)
            placedAtMillis = System.currentTimeMillis() - 86_400_000 // a day ago: delivered
        }
        member.orders.add(order)
        // The "at-" token is registered in store.tokens against the member's customerId and handed
        // to ReceiptSettings.
        val token = store.newToken("at-").also { store.tokens[it] = member.customerId }

        val viewModel = GetAllReceiptsViewModel(
            ReceiptSettings("store", "49000000001", false, token, "", 0, "2025.11.0", "ztp", member.email),
            RuntimeEnvironment.getApplication())
        viewModel.fetchAllReceipts()
        // Polls for up to 30 s, idling the main looper on each 50 ms pass so posted updates
        // arrive. On timeout receiptsData stays null and the !! on the receipts line throws.
        val deadline = System.currentTimeMillis() + 30_000
        while (viewModel.receiptsData.value == null && !viewModel.showError && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertFalse(viewModel.errorString, viewModel.showError)
        val receipts = viewModel.receiptsData.value!!
        // Locale.ROOT keeps the decimal point fixed, for example 12.5 becomes "12.50" whatever the
        // default locale is.
        assertEquals(
            Triple("70000001", store.shop("1001").name, String.format(Locale.ROOT, "%.2f", order.totals.total)),
            receipts.first().let { Triple(it._id, it.banner, it.finalTotal) })
        // her in-store purchases follow, newest first
        assertEquals(listOf("45100220240102" to "INSTORE", "45100120240101" to "INSTORE"), receipts.drop(1).map { it._id to it.source })
    }
}
