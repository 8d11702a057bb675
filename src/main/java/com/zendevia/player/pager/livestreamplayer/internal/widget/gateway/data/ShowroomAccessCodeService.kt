/*
 * Posts a showroom id and an access code as a GraphQL mutation and reads the valid flag from the
 * answer. Each showroom it accepts goes into an in-memory set, which isUnlocked reads. A failed
 * HTTP status, a missing body or a response of an unexpected shape counts as a rejected code.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.gateway.data

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.zendevia.authentication.Authenticator
import com.zendevia.network.http.HttpClient
import java.util.concurrent.ConcurrentHashMap

/**
 * Checks the access code of a showroom with the SDK's GraphQL endpoint; a showroom unlocked once
 * stays unlocked while the app runs.
 */
internal class ShowroomAccessCodeService(
    private val httpClient: HttpClient,
    private val authenticator: Authenticator,
    private val graphqlUrl: String,
) {
    /**
     * A concurrent key set, so verify calls in several coroutines and isUnlocked reads need no
     * lock. Entries are only ever added.
     */
    private val unlockedShowrooms: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun isUnlocked(showroomId: String): Boolean = showroomId in unlockedShowrooms

    /**
     * True when [accessCode] opens the showroom.
     */
    suspend fun verify(showroomId: String, accessCode: String): Boolean {
        // Gson builds the body, so quotes or backslashes in the code are escaped instead of
        // breaking the JSON.
        val body = JsonObject().apply {
            addProperty("query", MUTATION)
            add("variables", JsonObject().apply {
                addProperty("id", showroomId)
                addProperty("accessCode", accessCode)
            })
        }.toString()
        val response = httpClient.post(graphqlUrl, body, authenticator.getRefreshedToken().buildHeaders())
        val responseBody = response.body
        if (!response.isSuccessful || responseBody == null) return false
        // A missing data, verifyShowroomAccessCode or valid member ends the chain in null, which
        // is not equal to true. Malformed JSON and members of the wrong kind throw the caught
        // types, which also give false.
        val isValid = try {
            JsonParser.parseString(responseBody).asJsonObject
                .getAsJsonObject("data")?.getAsJsonObject("verifyShowroomAccessCode")
                ?.get("valid")?.asBoolean == true
        } catch (e: JsonParseException) {
            false
        } catch (e: IllegalStateException) {
            false
        } catch (e: ClassCastException) {
            false
        }
        // A rejected code never removes an earlier unlock.
        if (isValid) unlockedShowrooms.add(showroomId)
        return isValid
    }

    private companion object {
        /**
         * The escaped dollar signs keep the GraphQL variables literal instead of starting Kotlin
         * string templates.
         */
        const val MUTATION = "mutation(\$id: ID!, \$accessCode: String!) " +
            "{ verifyShowroomAccessCode(id: \$id, accessCode: \$accessCode) { valid } }"
    }
}
