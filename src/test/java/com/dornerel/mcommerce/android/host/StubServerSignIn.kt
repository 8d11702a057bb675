package com.dornerel.mcommerce.android.host

import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.UserSession
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The access and refresh tokens that the stand-in server's token endpoint gives the data file's customer. */
fun passwordTokens(server: StubServer, login: String = "ana@example.com", password: String = "Passw0rd!"): JsonObject {
    val connection = URL(server.baseUrl() + "/oauth2/default/v1/token").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.outputStream.use { it.write("grant_type=password&username=$login&password=$password".toByteArray()) }
    return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
}

/** Signs the data file's customer in for the app's calls: the session's access token, as the sign-in screens leave it. */
fun signIn(server: StubServer): JsonObject =
    passwordTokens(server).also { UserSession.token = OktaAccessToken(it["access_token"].asString) }

/** Ends a signed-in test's session through the app's log-out (the session is static: it outlives the test class). */
fun signOut() = UserSession.instance.logOut(RuntimeEnvironment.getApplication())

/**
 * The order that the signed-in customer places over the stand-in server's routes: three of an item (whole milk unless
 * [itemId] names another) in the first open slot
 * (of [serviceType], when given), or, for a made-to-order item, in no slot. Gives the placed order as the server answers it.
 */
fun placedOrder(server: StubServer, accessToken: String, serviceType: String? = null, itemId: String = "960001001"): JsonObject {
    fun call(path: String, body: String? = null): JsonObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $accessToken")
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }
    val carts = call("/cart/items", """{"items":[{"itemId":"$itemId","quantity":3}]}""")["carts"].asJsonArray.map { it.asJsonObject }
    // a made-to-order item's cart is placed on its own, with no slot
    carts.firstOrNull { it["cartCategory"].asString == "1P_MTO" }?.let { return call("/orders/placeOrder", """{"cartId":"${it["cartId"].asString}"}""")["order"].asJsonObject }
    val slot = call("/firstSlots/1001")["slots"].asJsonArray.map { it.asJsonObject }
        .first { serviceType == null || it["serviceType"].asString == serviceType }["slotId"].asString
    call("/checkout/slot/booking/0/$slot", "")
    return call("/orders/placeOrder", "{}")["order"].asJsonObject
}
