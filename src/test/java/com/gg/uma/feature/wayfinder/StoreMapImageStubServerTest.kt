package com.gg.uma.feature.wayfinder

import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import stubserver.StubServer

/** The store map's metadata names its image by a url the positioning SDK loads as it is: the image is served there. */
class StoreMapImageStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun mapImageUrlOfTheMetadataServesTheImage() {
        val body = URL(server.baseUrl() + "/api/v3/buildings/bld-1001/floors/flr-1001-0/maps/map-1001-0").readText()
        val image = URL(JsonParser.parseString(body).asJsonObject.get("mapUrl").asString).openConnection() as HttpURLConnection
        assertEquals(200 to "image/png", image.responseCode to image.contentType)
    }
}
