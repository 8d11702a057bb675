package com.dornerel.mcommerce.android.host

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import stubserver.StubServer

/** The access and refresh tokens that the stand-in server's token endpoint gives the data file's customer. */
fun passwordTokens(server: StubServer, login: String = "ana@example.com", password: String = "Passw0rd!"): JsonObject {
    val connection = URL(server.baseUrl() + "/oauth2/default/v1/token").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.outputStream.use { it.write("grant_type=password&username=$login&password=$password".toByteArray()) }
    return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
}
