/*
 * Builds the GraphQL TokenRequest input from the grocery token's string and the banner name, with
 * a third optional field always set present to true.
 */
@file:JvmName("PharmacyRepositoryKt")

package com.dornerel.pharmacy.repository

import com.apollographql.apollo3.api.Optional
import com.dornerel.pharmacy.type.TokenRequest

fun tokenRequest(token: GroceryAccessToken, bannerName: String): TokenRequest {
    return TokenRequest(
        token = token.tokenString,
        Optional.presentIfNotNull(bannerName),
        Optional.presentIfNotNull(true)
    )
}
