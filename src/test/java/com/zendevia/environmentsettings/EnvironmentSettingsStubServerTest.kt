package com.zendevia.environmentsettings

import android.app.Application
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.network.http.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The video SDK reads its environment settings from the stand-in server through its own module
 * (settings URL under the SDK's base URL, HttpClient, parsing), with the SDK's base URL left on its
 * own host and the network.localServer setting pointing the calls at the server: the server's
 * settings file, not the built-in defaults, comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvironmentSettingsStubServerTest {

    private lateinit var server: StubServer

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
    fun readsTheSettingsOfTheStubServer() = runBlocking {
        val sdkScope = scope(
            module {
                singleProvide(HttpClient::class.java, "") { HttpClient() }
                singleProvide(String::class.java, "BASE_URL_QUALIFIER") { "https://video.invalid/" }
            },
            environmentSettingsModule,
        )
        val repository = sdkScope.provideOrNull(createKey<EnvironmentSettingsRepository>(), ParametersHolder())!!

        val result = repository.fetch()

        assertTrue("settings not read from the server: $result", result is EnvironmentSettingsResult.Remote)
        val config = result.environmentConfig
        assertEquals(listOf("session:heartbeat"), config.eventTrackingConfig.blockList)
        assertEquals(720, config.commerceTrackingConfig.engagementTrackingExpirationHours)
        assertEquals("stubserver-video", config.multiStreamConfig.appId)
        assertEquals(2, config.multiStreamConfig.layouts[2]?.size)
        assertEquals(0.5, config.multiStreamConfig.layouts.getValue(2)[1].yAxis, 0.0)
    }
}
