package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMAppMessagesPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * Content feeds against the stand-in server: the in-app messages that the content service gives each page.
 */
@RunWith(ProcessStartRunner::class)
class ContentFeedsStubServerTest {

    private lateinit var server: StubServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun inAppMessagesAreKeptForTheirPages() {
        onMainLooper { AEMAppMessagesRepository().callAEMAppMessagesApi<GeneralNetworkFactory>() }
        assertEquals(listOf(listOf("cart")), AEMAppMessagesPreference(context).experienceList.map { it.triggers?.pageName })
    }

}
