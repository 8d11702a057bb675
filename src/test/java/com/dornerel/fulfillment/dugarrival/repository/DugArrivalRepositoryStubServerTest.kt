/*
 * Runs the pickup check-in path against a local stub server. Each test places an order over the
 * stub API and builds the fulfilment module config for store 1001. It initializes the shared
 * DugArrivalRepository object, sends one arrival event through it, and reads the order details
 * back to see the event's status. The first test also checks the stored vehicle and parking spot.
 * The second builds its on-the-way data with the share-ETA view model.
 */
package com.dornerel.fulfillment.dugarrival.repository

import android.os.Parcelable
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.preferences.DugArrivalPreferences
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalShareEtaViewModel
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.passwordTokens
import com.dornerel.mcommerce.android.host.placedOrder
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.model.fulfilment.DugArrivalModel
import com.dornerel.mcommerce.android.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * Checking in at the store for a placed pickup order, against the stand-in server through the arrival repository as
 * the check-in screens call it: the arrival sent with the parking spot is the order's status read back.
 */
@RunWith(ProcessStartRunner::class)
class DugArrivalRepositoryStubServerTest {

    /**
     * A new server is launched before every test and stopped after it.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and baseUrl reports it.
        server = StubServer.launch(0)
        // The network.localServer property points the app's network calls at this server. tearDown
        // clears it before stopping the server.
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun arrivalAtParkingSpotIsTheOrdersStatusReadBack() {
        // The order is placed with the access token from the stub's password grant. "DUG" is
        // passed as the order type.
        val order = placedOrder(server, passwordTokens(server)["access_token"].asString, "DUG")
        val orderId = order["orderId"].asString

        // Store "1001" and the placed order's ids go into the config. The remaining flags and
        // values are passed exactly as given.
        val config = Utils.getFulfilmentModuleConfig(false, false, "home", "1001", orderId,
            order["fulfillmentOrderNumber"].asString, false, DugArrivalModel(), null, false, false, false, false,
            false, true, "false")
        // The repository is a shared object, so each test initializes it again with its own config
        // and preferences. The unchecked cast is why the method suppresses the warning.
        DugArrivalRepository.initialize(config as ModuleConfig<Parcelable, DugArrivalSetting, Any>,
            DugArrivalPreferences(RuntimeEnvironment.getApplication()))
        // settings is derived from the config and supplies the order, fulfilment order and store
        // ids for the request.
        val settings = DugArrivalRepository.settings!!
        // The first read establishes that no arrival status is set yet, so the later status can
        // only come from this update.
        val before = onMainLooper { DugArrivalRepository.getOrderDetails() }.data!!
        assertNull(before.customerArrivalStatus)
        // the customer's last used car, which check-in offers to confirm (the saved-car step)
        assertEquals("Sedan" to true, before.customerDetails!!.vehicles!!.single().let { it.type!!.displayName to it.lastUsed })

        // The ARRIVED event carries parking spot 4 and a blue SUV, which replaces the saved sedan.
        val sent = onMainLooper {
            DugArrivalRepository.updateDugArrivalEventStatus(DugArrivalStatusUpdateRequest(Event.ARRIVED,
                "2026-01-01T10:00:00.000Z", settings.fulfillmentOrderId, settings.orderId,
                DugArrivalRepository.mobileEventSource, settings.storeId,
                UpdateStatusData(parkingSpot = "4", vehicleType = "SUV", vehicleColor = "Blue")))
        }
        // The wrapper's message is the failure text, so a failed call shows the server's reason.
        assertEquals(sent.message, DataWrapper.STATUS.SUCCESS, sent.status)
        assertEquals(false, sent.data!!.hasErrors)

        // The second read checks that the update was stored: the same order, the store's last
        // pickup hour, status ARRIVED with spot "4", and a single vehicle now typed SUV.
        val read = onMainLooper { DugArrivalRepository.getOrderDetails() }.data!!
        assertEquals(orderId, read.orderDetails!!.orderId)
        assertEquals("23:00", read.storeDetails!!.store!!.lastPickupHour) // store 1001 closes at 11:00 PM
        assertEquals(ArrivalStatus.ARRIVED to "4", read.customerArrivalStatus to read.parkedSpot)
        assertEquals("SUV", read.customerDetails!!.vehicles!!.single().type!!.displayName)
    }

    /** The share-ETA step's continue: the on-the-way event it sends is the order's status read back (the parking step follows it). */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun continuingWithoutAnArrivalTimeSetsTheOrderOnTheWay() {
        val order = placedOrder(server, passwordTokens(server)["access_token"].asString, "DUG")
        val config = Utils.getFulfilmentModuleConfig(false, false, "home", "1001", order["orderId"].asString,
            order["fulfillmentOrderNumber"].asString, false, DugArrivalModel(), null, false, false, false, false,
            false, true, "false")
        DugArrivalRepository.initialize(config as ModuleConfig<Parcelable, DugArrivalSetting, Any>,
            DugArrivalPreferences(RuntimeEnvironment.getApplication()))
        val settings = DugArrivalRepository.settings!!

        // The factory gets null for its first argument plus the repository. The view model is
        // created directly and only used to build the on-the-way data.
        val onTheWay = DugArrivalShareEtaViewModel.Factory(null, DugArrivalRepository)
            .create(DugArrivalShareEtaViewModel::class.java).getUpdateStatusDataForOnTheWay()
        // The ON_THE_WAY request uses the view model's data unchanged, so the stored status
        // reflects exactly what the share-ETA step builds.
        val sent = onMainLooper {
            DugArrivalRepository.updateDugArrivalEventStatus(DugArrivalStatusUpdateRequest(Event.ON_THE_WAY,
                "2026-01-01T10:00:00.000Z", settings.fulfillmentOrderId, settings.orderId,
                DugArrivalRepository.mobileEventSource, settings.storeId, onTheWay))
        }
        assertEquals(false, sent.data!!.hasErrors)
        assertEquals(ArrivalStatus.ON_THE_WAY, onMainLooper { DugArrivalRepository.getOrderDetails() }.data!!.customerArrivalStatus)
    }
}
