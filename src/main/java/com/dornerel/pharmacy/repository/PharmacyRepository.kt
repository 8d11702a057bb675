/*
 * Builds request headers and runs pharmacy GraphQL queries and mutations through Apollo clients
 * obtained from ApolloClientProvider. Common headers combine the hid claim decoded from the
 * grocery JWT, the banner, the device time zone and a bearer health token read from HealthSession,
 * which is used only if the pharmacy was exited less than EXPIRED_TIME ago. getPreferredPharmacy
 * first runs the profile-detail query to get a contact id and then sends it as an extra header, so
 * it makes two network calls. createStagedUser and getUserStatus skip the common headers and work
 * from a passed GroceryAccessToken. Every response is logged through ApolloLogger before it is
 * returned.
 */
package com.dornerel.pharmacy.repository

import android.os.SystemClock
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Query
import com.auth0.android.jwt.JWT
import com.dornerel.pharmacy.CreateStagedUserMutation
import com.dornerel.pharmacy.GetPreferredPharmacyQuery
import com.dornerel.pharmacy.GetProfileDetailsDataNoSessionExtensionQuery
import com.dornerel.pharmacy.GetUserProfileDetailQuery
import com.dornerel.pharmacy.GetUserStatusQuery
import com.dornerel.pharmacy.model.HealthSession
import com.dornerel.pharmacy.type.CreateStagedUserRequest
import com.dornerel.pharmacy.util.ApolloClientProvider
import com.dornerel.pharmacy.util.ApolloLogger
import com.dornerel.pharmacy.util.analytics.HealthTokenTracker
import com.dornerel.pharmacy.util.analytics.LogType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.TimeZone

class PharmacyRepository(
    private val groceryTokenRepository: IGroceryTokenRepository,
    private val apolloClientProvider: ApolloClientProvider,
    private val bannerName: String
) {

    private suspend fun getJWTAuthToken(): String {
        val groceryAccessToken = groceryTokenRepository.groceryTokenFlow.firstOrNull()
        Timber.d("JWT Token present: ${groceryAccessToken != null}")
        // Yields an empty string when the flow completes without a value or emits null, and getHid
        // treats empty as no JWT.
        return groceryAccessToken?.tokenString ?: ""
    }

    private fun getRecentHealthToken(): String? {
        // Without a stored token this returns null at once and leaves the session untouched.
        var healthToken: String? = HealthSession.healthToken ?: return null

        val now = SystemClock.elapsedRealtime()
        // Both values must come from the elapsedRealtime clock for this difference to mean
        // milliseconds since exit.
        val valuedTimeMillis = now - HealthSession.pharmacyExitTime
        // The bound is inclusive: an exit at 1,000,000 and now at 1,600,000 gives 600,000, which
        // counts as expired.
        val isExpired = valuedTimeMillis >= EXPIRED_TIME

        if (isExpired) {
            // Token expired
            HealthSession.clearHealthToken()
            HealthTokenTracker("HEALTH_TOKEN_CLEARED_EXPIRED")
                .logBreadcrumb("Health token cleared due to expiration.", LogType.Verbose)

            healthToken = null
        }
        return healthToken
    }

    private suspend fun getHid(): String {
        val jwt = getJWTAuthToken()
        // Decoding is skipped when no JWT is available, giving an empty hid header.
        if (jwt.isEmpty()) return ""
        val hid = JWT(jwt).getClaim("hid").asString()
        Timber.d("HID: $hid")
        // A token without a hid claim also ends up as an empty string.
        return hid ?: ""
    }

    private suspend fun getCommonHeaders(banner: String): Map<String, String> {
        // Each call rereads the token flow and the health session, so headers reflect the state at
        // request time.
        val conceptId = this.getHid()
        return mutableMapOf(
            "x-aci-hid" to conceptId,
            "x-rxwa-brand" to banner,
            "x-rxwa-timezone" to TimeZone.getDefault().id,
            "content-type" to "application/json",
            "authorization" to "Bearer ${getRecentHealthToken()}"
        )
    }

    private suspend fun <T : Query.Data> executeQuery(
        query: Query<T>,
        headers: Map<String, String>
    ): ApolloResponse<T> {
        Timber.d("Executing query: $query")
        // A client is requested for each call with that call's headers.
        val response =
            apolloClientProvider.getApolloClient(headers).query(query).execute()
        ApolloLogger.logResponse(response)
        return response
    }

    suspend fun getPreferredPharmacy(): ApolloResponse<GetPreferredPharmacyQuery.Data> {
        val commonHeaders = getCommonHeaders(bannerName)
        // This runs its own header build and profile query before the preferred-pharmacy query is
        // sent.
        val filledContactId = fetchUserProfileDetailsContactId()
        val headersWithContactId = commonHeaders.toMutableMap()
        // A missing contact id is sent as an empty header, not omitted.
        headersWithContactId["x-rxwa-contact-id"] = filledContactId.orEmpty()

        return withContext(Dispatchers.IO) {
            executeQuery(GetPreferredPharmacyQuery(), headersWithContactId)
        }
    }

    suspend fun getUserAddressDetail(): ApolloResponse<GetProfileDetailsDataNoSessionExtensionQuery.Data> {
        val commonHeaders = getCommonHeaders(bannerName)

        return withContext(Dispatchers.IO) {
            executeQuery(GetProfileDetailsDataNoSessionExtensionQuery(), commonHeaders)
        }
    }

    /**
     * Fetch user profile details contact id
     */
    suspend fun fetchUserProfileDetailsContactId(): String? {
        val commonHeaders = getCommonHeaders(bannerName)

        return withContext(Dispatchers.IO) {
            // Null when the response has no data or no profile detail.
            executeQuery(GetUserProfileDetailQuery(), commonHeaders).data?.getUserProfileDetail?.contactId
        }
    }

    suspend fun createStagedUser(
        token: GroceryAccessToken,
        user: CreateStagedUserRequest
    ): ApolloResponse<CreateStagedUserMutation.Data> {
        val tokenRequest = tokenRequest(token, bannerName)
        val createStagedUserMutation =
            CreateStagedUserMutation(tokenRequest, user)

        // Only the hid from the passed token is sent here; none of the common headers are added.
        val apolloClientWithHid = apolloClientProvider.getApolloClient(
            mapOf("x-aci-hid" to token.hid)
        )

        val response = withContext(Dispatchers.IO) {
            apolloClientWithHid.mutation(createStagedUserMutation).execute()
        }
        ApolloLogger.logResponse(response)
        return response
    }

    suspend fun getUserStatus(
        token: GroceryAccessToken
    ): ApolloResponse<GetUserStatusQuery.Data> {
        val tokenRequest = tokenRequest(token, bannerName)
        val getUserStatusQuery = GetUserStatusQuery(tokenRequest)

        // This call sends no extra headers at all.
        val apolloClientWithHid = apolloClientProvider.getApolloClient(
            emptyMap()
        )

        val response = withContext(Dispatchers.IO) {
            apolloClientWithHid.query(getUserStatusQuery).execute()
        }
        ApolloLogger.logResponse(response)
        return response
    }

    companion object {
        // Health token lifetime after leaving the pharmacy, in milliseconds
        private const val EXPIRED_TIME = 600_000L
    }
}
