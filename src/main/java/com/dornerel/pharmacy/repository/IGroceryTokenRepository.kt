/*
 * Exposes a continuous stream of grocery access tokens to collectors.
 */
package com.dornerel.pharmacy.repository

import kotlinx.coroutines.flow.Flow

interface IGroceryTokenRepository {
    val groceryTokenFlow: Flow<GroceryAccessToken>
}
