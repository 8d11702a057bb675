/*
 * Suspending contract for obtaining a grocery access token; forceRenew defaults to false.
 */
package com.dornerel.pharmacy.repository.api

import com.dornerel.pharmacy.repository.GroceryAccessToken

interface GroceryTokenFetcher {
    suspend fun getGroceryToken(forceRenew: Boolean = false): GroceryAccessToken
}
