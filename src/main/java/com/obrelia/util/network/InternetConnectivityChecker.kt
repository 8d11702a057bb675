/*
 * Contract that reports connectivity as a Boolean and supplies a message for the case with no
 * connectivity.
 */
package com.obrelia.util.network

interface InternetConnectivityChecker {
    fun hasInternetConnectivity(): Boolean
    fun noInternetConnectivityMessage(): String
}
