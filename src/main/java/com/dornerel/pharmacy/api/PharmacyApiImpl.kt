/*
 * Turns the two PharmacyApi calls into Apollo GraphQL requests that carry a grocery access token,
 * and folds each outcome into a response value instead of throwing. Both public methods hand
 * lambdas to the private execute, which fetches the token first, then runs the repository call,
 * then chooses among a GraphQL error, a service failure picked by serviceCondition, and success.
 * HTTP, network and other exceptions become network errors, and only coroutine cancellation
 * escapes. The banner name given at construction is stamped on every staged-user request. close
 * passes this instance to PharmacyApi.cleanup, which stops the shared Koin context only when this
 * is the root-scope instance.
 */
package com.dornerel.pharmacy.api

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.dornerel.pharmacy.CreateStagedUserMutation
import com.dornerel.pharmacy.GetUserStatusQuery
import com.dornerel.pharmacy.repository.GroceryAccessToken
import com.dornerel.pharmacy.repository.PharmacyRepository
import com.dornerel.pharmacy.repository.api.GroceryTokenFetcher
import com.dornerel.pharmacy.repository.api.TokenException
import com.dornerel.pharmacy.repository.api.TokenUnavailableException
import com.dornerel.pharmacy.type.CreateStagedUserRequest
import kotlin.coroutines.cancellation.CancellationException

private const val BAD_REQUEST = 400

private const val SERVER_ERROR = 500

private const val INVALID_TOKEN_MESSAGE = "Token is invalid"

private const val SERVICE_INVALID_TOKEN_ERROR = "INVALID_GROCERY_TOKEN"

/**
 * Implementation of the PharmacyApi interface.
 */
class PharmacyApiImpl(
    private val repository: PharmacyRepository,
    private val tokenFetcher: GroceryTokenFetcher,
    private val bannerName: String
) : PharmacyApi {
    override suspend fun createStagedUser(
        firstName: String,
        lastName: String,
        email: String,
        dob: String,
        phone: String,
        nickName: String?
    ): CreateStagedUserResponse {
        val formattedPhone = formatPhone(phone)
        // Optional.presentIfNotNull turns a null nickname into Absent, so the field is left out of
        // the request rather than sent as null.
        val input = CreateStagedUserRequest(
            firstName = firstName,
            lastName = lastName,
            email = email,
            dob = dob,
            phone = formattedPhone,
            banner = bannerName,
            nickName = Optional.presentIfNotNull(nickName)
        )
        
        return execute(
            operation = { token ->
                repository.createStagedUser(token, input)
            },
            success = { data ->
                CreateStagedUserResponse.Success(data.createStagedUser)
            },
            serviceCondition = { data -> data.createStagedUser.error != null },
            serviceError = { data ->
                val error = data.createStagedUser.error!!
                if ("INVALID_GROCERY_TOKEN" == error.message) {
                    // A service error whose message equals the token error code is reported as a
                    // token error with the flag false, not as a service error.
                    CreateStagedUserResponse.GroceryTokenError(false, "Token is invalid")
                } else {
                    CreateStagedUserResponse.ServiceError(error)
                }
            },
            tokenError = { try401, reason ->
                CreateStagedUserResponse.GroceryTokenError(try401, reason)
            },
            networkError = { code, msg ->
                CreateStagedUserResponse.NetworkError(code, msg)
            }
        )
    }

    /**
     * A status saying the user is not grocery authenticated is reported as an invalid-token
     * result; any other status is returned as success.
     */
    override suspend fun getUserStatus(): GetUserStatusResponse {
        return execute(
            operation = { token ->
                repository.getUserStatus(token)
            },
            success = { data ->
                GetUserStatusResponse.Success(data.userStatus)
            },
            serviceCondition = { data -> !data.userStatus.groceryAuthenticated },
            serviceError = { GetUserStatusResponse.GroceryTokenError(false, "Token is invalid") },
            tokenError = { try401, reason ->
                GetUserStatusResponse.GroceryTokenError(try401, reason)
            },
            networkError = { code, msg ->
                GetUserStatusResponse.NetworkError(code, msg)
            }
        )
    }

    /**
     * Fetches a grocery token, then runs the operation. Every failure is mapped into R instead of
     * being thrown; only a cancellation of the calling coroutine is passed on.
     */
    private suspend fun <OD : Operation.Data, R> execute(
        operation: suspend (GroceryAccessToken) -> ApolloResponse<OD>,
        success: (OD) -> R,
        serviceCondition: (OD) -> Boolean,
        serviceError: (OD) -> R,
        tokenError: (Boolean, String) -> R,
        networkError: (Int, String) -> R
    ): R {
        // If the token cannot be fetched, the operation never runs.
        val token = try {
            tokenFetcher.getGroceryToken()
        } catch (e: TokenException) {
            // The flag is true only for TokenUnavailableException, and a missing message becomes
            // an empty string.
            return tokenError(e is TokenUnavailableException, e.message ?: "")
        }

        return try {
            val response = operation(token)
            // Any GraphQL error is reported as a 500 network error carrying the first error's
            // message, or "GQL Error" when that message is null.
            if (response.hasErrors()) {
                val first = response.errors?.firstOrNull()
                val code = SERVER_ERROR // Default to 500 for GQL errors
                return networkError(code, first?.message ?: "GQL Error")
            }
            
            // Errors are already ruled out above, so this only reads the data; if that read
            // throws, the generic catch below turns it into a 400 network error.
            if (serviceCondition(response.dataAssertNoErrors)) {
                serviceError(response.dataAssertNoErrors)
            } else {
                success(response.dataAssertNoErrors)
            }
        } catch (e: ApolloHttpException) {
            networkError(e.statusCode, e.message ?: "")
        } catch (e: ApolloNetworkException) {
            // The cause's message is preferred, since it usually names the underlying I/O failure.
            networkError(BAD_REQUEST, e.cause?.message ?: e.message ?: "Network Error")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // For example, an IllegalStateException with message "boom" becomes
            // "IllegalStateException: boom".
            networkError(BAD_REQUEST, "${e::class.simpleName}: ${e.message ?: ""}")
        }
    }

    /**
     * Example: "5551234567" becomes "+15551234567", "15551234567" becomes "+15551234567", and
     * "+445551234" is kept as is.
     */
    private fun formatPhone(phone: String): String {
        return when {
            phone.startsWith("+") -> phone
            phone.startsWith("1") -> "+$phone"
            else -> "+1$phone"
        }
    }

    override fun close() {
        PharmacyApi.cleanup(this)
    }
}
