package com.dornerel.pharmacy.util

import com.dornerel.authenticator.AuthenticatorLibrary
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The pharmacy flow's shared data, fed by the sign-in library and worked on with the given
 * dispatcher.
 */
class PharmacyDataFlowImpl(
    private val authenticator: AuthenticatorLibrary,
    private val dispatcher: CoroutineDispatcher,
) : PharmacyDataFlow
