package com.gg.uma.feature.instorereceipts.viewmodel

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.response.convertToNewPreferencesResponse
import com.gg.uma.feature.instorereceipts.models.InStoreOptPrefUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The in-store receipts page against the stand-in server's communication preferences: the customer's
 * STORE_RECEIPTS preference gives the email and text rows and the paperless switch (off), and turning paperless on
 * is sent as an opt-in (OPT_IN) that the answer carries back, so the switch shows on.
 */
@RunWith(ProcessStartRunner::class)
class InStoreReceiptsStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun paperlessReceiptsTurnOn() {
        signIn(server)
        val repository = CommunicationPrefRepository()
        val answer = onMainLooper { repository.updateOrGetPushNotificationInfo("100000001", PushNotificationRequest(), true) }
        val viewModel = InStoreReceiptsViewModel(repository, UserPreferences(RuntimeEnvironment.getApplication()))
        viewModel.selectedPreference = answer.data!!.preferences!!.convertToNewPreferencesResponse()
            .first { it.type == "STORE_RECEIPTS" }
        viewModel.handlePreferenceForInStoreReceipts()
        val rows = waitFor { viewModel.receiptsItemsLiveData.value }!!.map { (it as InStoreOptPrefUiModel).title }
        assertEquals(listOf(listOf("Email", "Text message"), false), listOf(rows, viewModel.paperLessSwitchState))

        val patched = onMainLooper {
            repository.updateOrGetPushNotificationInfo("100000001", viewModel.getPatchApiRequest(true, "PAPERLESS"))
        }
        viewModel.handleAndUpdatePreferenceOnPatchCall(patched.data)
        viewModel.handlePreferenceForInStoreReceipts()
        // The choice is sent in the service's own words (the app's opt_in string), which it keeps.
        val kept = patched.data!!.preferences!!.first { it.preferenceCode == "STORE_RECEIPTS" }.optChoices!!
            .first { it.channel == "PAPERLESS" }.choice
        assertEquals(listOf("OPT_IN", true), listOf(kept, viewModel.paperLessSwitchState))
    }
}
