package com.dornerel.pharmacy.repository.api

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.dornerel.authenticator.AuthenticatorLibrary
import com.dornerel.coreui.util.Banners

/**
 * Signs the pharmacy calls in with the sign-in library of the current banner, over the given
 * GraphQL client, with the named pass configuration.
 */
class AuthServiceImpl(
    private val authProvider: AuthenticatorLibrary,
    private val apolloClient: ApolloClient,
    private val banner: Banners,
    private val application: Context,
    private val passConfig: String,
) : AuthService
