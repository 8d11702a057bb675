/*
 * Logs an Apollo GraphQL response through Timber: the error list at error level when errors exist,
 * otherwise the data at debug level.
 */
package com.dornerel.pharmacy.util

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import timber.log.Timber

object ApolloLogger {

    // Generic logging function for both queries and mutations
    fun <T : Operation.Data> logResponse(response: ApolloResponse<T>) {
        if (response.hasErrors()) {
            Timber.e("GraphQL errors: ${response.errors}")
        } else {
            Timber.d("GraphQL response data: ${response.data}")
        }
    }
}
