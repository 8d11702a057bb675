/*
 * Places an order through a local StubServer, then moves it through stages by editing the server's
 * own order record. Each result is read back through OrderRepository and related repositories and
 * view models. Every test registers HostKeyStore as a security provider, signs in, and hands the
 * refresh token to TokenRepository. It then places an order with the access token and sets
 * safeCustGuID to 100000001, the customer whose single order is then taken from server.store().
 * Backdating placedAtMillis sets the stage the server reports; changing storeId and the slot makes
 * the order need rescheduling. Suspend calls run through onMainLooper; LiveData-based calls are
 * waited for by idling Robolectric's main looper inside waitFor until a value arrives.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.placedOrder
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import com.dornerel.twowaycomm.model.TwoWayChatFeedbackRequest
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel
import com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModelFactory
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.orderreceipt.repository.ViewReceiptRepositoryImpl
import com.gg.uma.feature.reviewsubstitutions.model.Substitution
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.repository.ReviewSubstitutionRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

/**
 * A placed order after the sale, against the stand-in server through the order repository, as the order's details use
 * it: on its way the order links to its tracking page; delivered, its details offer the receipt, a refund and reorder,
 * and each answers with the order's items; packed with a substitute for an item the store lacks, the customer declines it;
 * being picked, it opens the shopper chat, whose rating is kept; in a window its store can't keep, it is rescheduled.
 */
@RunWith(ProcessStartRunner::class)
class OrderRepositoryStubServerTest {

    /**
     * Replaced in every setUp; tests reach into its store to change orders directly.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Launched before the property is set, since the property is this server's base URL.
        server = StubServer.launch(0)
        // Repositories built later in the test use this address; tearDown clears it.
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        // Signs out while the server is still running, before the property is cleared and the
        // server stopped.
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun deliveredOrderOffersItsReceiptARefundAndReorder() {
        // Added before signIn in every test of this class, ahead of any token handling.
        java.security.Security.addProvider(HostKeyStore())
        val tokens = signIn(server)
        // Unlike the subscription tests, the refresh token is handed to TokenRepository rather
        // than UserSession.
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val orderId = placedOrder(server, tokens["access_token"].asString)["orderId"].asString // 3 x whole milk
        UserPreferences(RuntimeEnvironment.getApplication()).safeCustGuID = "100000001"
        // single() also checks that placing created exactly one order for this customer; the live
        // record is kept so its timestamp can be moved below.
        val order = server.store().customers["100000001"]!!.orders.single()
        val repository = OrderRepository()

        // The stage follows how long ago placedAtMillis is; the offsets used in this class are
        // labelled being picked (90 s), packed (150 s), on its way (210 s) and delivered (600 s).
        order.placedAtMillis = System.currentTimeMillis() - 210_000 // three and a half status steps: on its way
        val onItsWay = onMainLooper { repository.getOrderDetailsSuspend(orderId) }
        assertEquals(onItsWay.message, DataWrapper.STATUS.SUCCESS, onItsWay.status)
        // The single orders-page link must end with the server's track path for this order id.
        assertTrue(onItsWay.data!!.ossClient!!.ordersPageLinks!!.single().url!!.endsWith("/stubserver/track/$orderId"))

        order.placedAtMillis = System.currentTimeMillis() - 600_000 // delivered
        val delivered = onMainLooper { repository.getOrderDetailsSuspend(orderId) }.data!!
        // The three eligibility flags are compared as one list, so a failure shows which of them
        // is false.
        assertEquals(listOf(true, true, true), listOf(delivered.isReceiptAvailable, delivered.isRefundEligible, delivered.isReorderEligible))

        // Decoding the bytes as ISO-8859-1 maps each byte to one char, so the PDF header and the
        // item name can be searched as text.
        val receipt = String(onMainLooper { ViewReceiptRepositoryImpl().getOrderDetailsViewReceipt(orderId, "1001") }.data!!, Charsets.ISO_8859_1)
        assertTrue(receipt.startsWith("%PDF") && receipt.contains("Whole Milk 1 gal"))

        // The refund details list the one line ordered: item 960001001 with quantity 3.0.
        val refundable = onMainLooper { repository.fetchRefundOrderDetailsSuspend(orderId) }.data!!.orderItems!!.single()
        assertEquals(listOf("960001001", 3.0), listOf(refundable.bpnNum, refundable.quantity))
        val refunded = onMainLooper {
            // One of the three milks is reported damaged.
            repository.submitRefundOrderSuspend(orderId, "1001", mutableListOf(MissingItem(bpnNum = "960001001", quantity = 1.0, reason = "DAMAGED")))
        }
        // Worked: 4.29 × 1.0925 = 4.6868, which the server gives as 4.69.
        assertEquals("4.69", refunded.data!!.grossRefundAmount) // 4.29 and 9.25 % tax
        assertEquals("VISA 4242", refunded.data!!.creditCard?.run { "$cardType $tokenNumber" }) // the card on file it goes back to
        // The refund status reports the same amount as one credit-card tender, in the order type,
        // card type, token number, amount.
        val status = onMainLooper { repository.fetchRefundOrderStatusSuspend(orderId) }.data!!.refundDetails!!.single()
        assertEquals("CREDIT_CARD VISA 4242 4.69", status.tenderTypes!!.single().run { "$type $cardType $tokenNumber $refundAmount" })

        val reordered = onMainLooper { repository.reorderAddItemsToCart(orderId) }
        // Reorder answers with the core module's DataWrapper, so its STATUS comes from
        // CoreDataWrapper.
        assertEquals(reordered.message, CoreDataWrapper.STATUS.SUCCESS, reordered.status)
        // One distinct item added, with a total quantity of 3 from the three milks ordered.
        assertEquals(listOf(1, 3), listOf(reordered.data!!.countItemAdded, reordered.data!!.totalItemQuantity))
    }

    @Test
    fun refundOfMoreThanIsLeftIsRefusedAndTheScreenShowsItsError() {
        java.security.Security.addProvider(HostKeyStore())
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val orderId = placedOrder(server, tokens["access_token"].asString)["orderId"].asString // 3 x whole milk
        UserPreferences(RuntimeEnvironment.getApplication()).safeCustGuID = "100000001"
        server.store().customers["100000001"]!!.orders.single().placedAtMillis = System.currentTimeMillis() - 600_000 // delivered
        // Built through its factory as the screen does; quantity 4 is one more than the 3 ordered.
        val refund = NewRefundOrderViewModelFactory(RuntimeEnvironment.getApplication()).create(NewRefundOrderViewModel::class.java).apply {
            orderNumber = orderId
            storeNumber = "1001"
            selectedMissingItems.add(MissingItem(bpnNum = "960001001", quantity = 4.0, reason = "DAMAGED"))
        }
        // submitRefund returns before the answer arrives; waitFor idles the main looper each round
        // until apiError is true, because takeIf turns false into null.
        refund.submitRefund()
        waitFor { shadowOf(Looper.getMainLooper()).idle(); refund.apiError.takeIf { it } }
        // the refused submission is the one the screen's error text (errorTextView) is shown for
        assertTrue(refund.submitRefundFailed())
        // The refused submission posts no response.
        assertEquals(null, refund.submitRefundResponse.value)
    }

    @Test
    fun packedOrderAsksTheCustomerToReviewASubstitute() {
        java.security.Security.addProvider(HostKeyStore())
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        // three of 2% milk, which store 1001 is short of
        val orderId = placedOrder(server, tokens["access_token"].asString, itemId = "960001002")["orderId"].asString
        UserPreferences(RuntimeEnvironment.getApplication()).safeCustGuID = "100000001"
        // Backdated 150 s: packed, by the labels used in this class.
        server.store().customers["100000001"]!!.orders.single().placedAtMillis = System.currentTimeMillis() - 150_000 // packed
        // replacedItems holds exactly one substitute, for the short item, still REQUESTED;
        // single() fails on none or several.
        val asked = onMainLooper { OrderRepository().getOrderDetailsSuspend(orderId) }.data!!.replacedItems.single()
        assertEquals(listOf("960001002", Constants.SubstitutionItemStatus.REQUESTED), listOf(asked.orderedItemId, asked.subApprovalStatus))
        // the sheet's review-by time, read as the review screen reads it
        val reviewBy = onMainLooper { OrderRepository().getOrderDetailsSuspend(orderId) }.data!!.ossClient!!.reviewSubsBy
        // The ISO instant is reformatted to h:mm a; a result ending in M (AM or PM) shows it
        // parsed. reviewBy itself is the failure message.
        assertTrue(reviewBy, DateConversionUtils.getFormattedDate(reviewBy, "yyyy-MM-dd'T'HH:mm:ss'Z'", "h:mm a", false).endsWith("M"))

        val declined = onMainLooper {
            // The single substitute is rejected through the substitution repository, not
            // OrderRepository; the answer counts approved substitutions, expected 0.
            ReviewSubstitutionRepositoryImpl().updateSubstitutions(UpdateSubstitutionRequest(orderNumber = orderId, storeNumber = "1001",
                substitutions = listOf(Substitution(orderedItemId = "960001002", subApprovalStatus = "REJECTED"))))
        }
        assertEquals(listOf("SUCCESS", 0), listOf(declined.data!!.status, declined.data!!.noOfApprovedSubs))
        // Details are fetched again so the rejection is checked as the server now stores it.
        assertEquals(Constants.SubstitutionItemStatus.REJECTED,
            onMainLooper { OrderRepository().getOrderDetailsSuspend(orderId) }.data!!.replacedItems.single().subApprovalStatus)
    }

    @Test
    fun placedOrderIsCancelled() {
        java.security.Security.addProvider(HostKeyStore())
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val orderId = placedOrder(server, tokens["access_token"].asString)["orderId"].asString
        UserPreferences(RuntimeEnvironment.getApplication()).safeCustGuID = "100000001"
        // cancelOrder posts its answer into this LiveData instead of returning it.
        val cancelled = MutableLiveData<DataWrapper<Boolean>>()
        OrderRepository().cancelOrder(cancelled, orderId)
        // The answer is posted after the configured order summary delay (appconfiguration's, once an earlier start read
        // it): the looper's clock moves while it waits, as a device's does.
        val answer = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); cancelled.value }
        // data true means the cancel was accepted.
        assertEquals(cancelled.value?.message, true, answer!!.data)
        // The order's event as the server reports it afterwards.
        assertEquals(OrderDetailsObject.Event.CANCELLED,
            onMainLooper { OrderRepository().getOrderDetailsSuspend(orderId) }.data!!.ossClient!!.event)
    }

    @Test
    fun pickedOrderOpensTheShopperChatAndKeepsItsRating() {
        java.security.Security.addProvider(HostKeyStore())
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val orderId = placedOrder(server, tokens["access_token"].asString)["orderId"].asString
        UserPreferences(RuntimeEnvironment.getApplication()).safeCustGuID = "100000001"
        // Backdated 90 s: being picked, by the labels used in this class.
        server.store().customers["100000001"]!!.orders.single().placedAtMillis = System.currentTimeMillis() - 90_000 // being picked
        val picking = onMainLooper { OrderRepository().getOrderDetailsSuspend(orderId) }.data!!
        val oss = picking.ossClient!!
        // the chat's module takes these as they come (Boolean, not null)
        val config = Util.getTwoWayCommModuleConfig("1001", orderId, null, true, oss.isFeedbackSubmitted,
            isOrderAmendPhaseTwoAddItemEnabled = oss.isOrderAmendsPhaseTwoEnabled)
        // Chat is enabled while picking, and the module config shows no feedback yet.
        assertEquals(listOf(true, false), listOf(picking.isChatEnabled, config.moduleData!!.isFeedbackSubmitted))

        // The svss config is looked up by name among the module's network configs; !! fails the
        // test if it is absent.
        val svss = config.networkConfigs!!.toMap()["svss_network_config"]!!
        // A rating of 5 goes through the chat module's repository, and the order details must then
        // report feedback as submitted.
        onMainLooper { TwoWayCommRepository.submitTwoWayChatFeedback(svss, TwoWayChatFeedbackRequest(orderNumber = orderId, rating = 5)) }
        assertEquals(true, onMainLooper { OrderRepository().getOrderDetailsSuspend(orderId) }.data!!.ossClient!!.isFeedbackSubmitted)
    }

    @Test
    fun delayedOrderIsRescheduledToAWindowItsStoreKeeps() {
        java.security.Security.addProvider(HostKeyStore())
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val orderId = placedOrder(server, tokens["access_token"].asString)["orderId"].asString
        UserPreferences(RuntimeEnvironment.getApplication()).safeCustGuID = "100000001"
        // Moving the order to store 1002 with an 18:00 start makes the server report it as needing
        // a reschedule.
        server.store().customers["100000001"]!!.orders.single().apply { // Hopyard Road can't keep its 18:00 window
            storeId = "1002"
            slot.startTime = "18:00"
        }
        val repository = OrderRepository()
        // Checked before any move, so the reschedule really starts from PENDING_RESCHEDULE.
        assertEquals(OrderDetailsObject.Event.PENDING_RESCHEDULE,
            onMainLooper { repository.getOrderDetailsSuspend(orderId) }.data!!.ossClient!!.event)
        // Reschedule details are fetched for store 1002, matching the moved order.
        assertEquals(orderId, onMainLooper { repository.fetchReScheduleOrderDetails(orderId, "1002") }.data!!.order!!.orderId)

        // Slots are read over plain HTTP with the bearer access token, outside the repositories.
        val slots = (URL(server.baseUrl() + "/orders/1002/$orderId/slots").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer " + tokens["access_token"].asString)
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }
        // Flattens the slot lists of every map entry and takes the first slot marked available;
        // first throws if none is open.
        val open = slots["availableSlotsMap"].asJsonObject.entrySet().flatMap { it.value.asJsonObject["slots"].asJsonArray }
            .map { it.asJsonObject }.first { it["isAvailable"].asBoolean }["slotId"].asString
        // Confirms the chosen slot for store 1002.
        val moved = onMainLooper { repository.confirmReScheduleOrder(orderId, open, "1002") }
        assertEquals(moved.message, CoreDataWrapper.STATUS.SUCCESS, moved.status)
        // After rescheduling, the order's event returns to CREATED.
        assertEquals(OrderDetailsObject.Event.CREATED, onMainLooper { repository.getOrderDetailsSuspend(orderId) }.data!!.ossClient!!.event)
    }
}
