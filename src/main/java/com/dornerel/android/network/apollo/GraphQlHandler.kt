/*
 * Runs GraphQL queries through an Apollo client that is built once, at construction, from the
 * configuration's timeouts, logging flag and tag. Each outcome is wrapped in a BaseNetworkResult.
 * Data that arrives with GraphQL errors is kept, and an error is attached. A response with no data
 * gives a null result plus an error. Caught exceptions become errors carrying the HTTP status or
 * the empty-response code. Error text comes only from the first GraphQL error and its first
 * location.
 */
package com.dornerel.android.network.apollo

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.exception.ApolloHttpException
import com.dornerel.android.network.api.BaseAPIHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.NetworkConfiguration

class GraphQlHandler<T : Any>(configuration: NetworkConfiguration, endPoint: String) : BaseAPIHandler<T>() {
    private var apollo: ApolloClient
    /**
     * The client is built here so each handler reuses one client for all its queries; endPoint is
     * used only by the builder.
     */
    init {
        apollo = NetworkGQLInstance.Builder()
            .setConnectTimeout(configuration.connectTimeout)
            .setReadTimeout(configuration.readTimeout)
            .isWithLogging(configuration.withLogging)
            .setTag(configuration.tag)
            .buildApolloClient(endPoint)
    }

    /**
     * Runs the query and never throws: failures are returned as the result's error.
     */
    suspend fun <T : Query.Data> executeSuspendedGqlQuery(query: Query<T>, headers: Map<String, String>): BaseNetworkResult<T> {
        return try {
            // Each map entry becomes one HTTP header on this request only.
            val response = apollo.query(query).httpHeaders(headers.map { HttpHeader(it.key, it.value) }).execute()
            // Data counts as success even when errors came with it, so callers still receive
            // partial results.
            if (response.data != null) {
                val baseNetworkResult = BaseNetworkResult<T>(response.data!!)
                if (response.hasErrors()) {
                    // Only the first error is reported; its message gets the location text
                    // appended when one exists.
                    val gqlErrString = constructGraphQlErrorString(response.errors?.firstOrNull())
                    val gqlError = BaseNetworkError(gqlErrString?: BaseNetworkError.GRAPHQL_ERROR, BaseNetworkError.GRAPHQL_ERROR_CODE)
                    gqlError.tag = TAG
                    baseNetworkResult.err = gqlError
                }
                baseNetworkResult
            } else {
                // With no data and no errors, firstOrNull gives null and the generic GRAPHQL_ERROR
                // text is used.
                val gqlErrorString = constructGraphQlErrorString(response.errors?.firstOrNull())
                val gqlError = BaseNetworkError(
                    gqlErrorString
                        ?: BaseNetworkError.GRAPHQL_ERROR,
                    BaseNetworkError.GRAPHQL_ERROR_CODE
                )
                gqlError.tag = TAG
                val baseNetworkResult = BaseNetworkResult<T>(null)
                baseNetworkResult.err = gqlError
                baseNetworkResult
            }
        } catch (e: Exception) {
            val gqlError = if (e is ApolloHttpException) {
                // use closes the error body after reading it as UTF-8; a null body yields null.
                val errBody = e.body.use { source ->
                    source?.readString(Charsets.UTF_8)
                }
                // A blank or missing body still keeps the HTTP status code, paired with
                // EMPTY_RESPONSE text.
                if (!errBody.isNullOrBlank())
                    BaseNetworkError(errBody, e.statusCode)
                else
                    BaseNetworkError(BaseNetworkError.EMPTY_RESPONSE, e.statusCode)
            } else {
                // Any other caught exception loses its detail and maps to the generic
                // empty-response code.
                BaseNetworkError(BaseNetworkError.EMPTY_RESPONSE, BaseNetworkError.EMPTY_RESPONSE_CODE)
            }
            gqlError.tag = TAG
            val baseNetworkResult = BaseNetworkResult<T>(null)
            baseNetworkResult.err = gqlError
            baseNetworkResult
        }
    }

    private fun constructGraphQlErrorString(error: Error?): String? {
        val errorLog: String? =
            error?.let {
                it.message + " " + getErrorLocation(it.locations?.firstOrNull())
            }
        return errorLog
    }

    /**
     * Returns an empty string when there is no location, so the concatenation never inserts
     * "null".
     */
    private fun getErrorLocation(location: Error.Location?): String =
        location?.let {
            LOCATION + " " + LINE + " " + it.line + " " + COLUMN + " " +
                it.column
        } ?: ""

    companion object{
        private const val TAG = "GraphQlHandler"
        private const val LOCATION = "location:"
        private const val LINE = "line"
        private const val COLUMN = "column"
    }
}
