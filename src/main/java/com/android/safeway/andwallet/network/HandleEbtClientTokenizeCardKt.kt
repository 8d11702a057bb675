/*
 * Declares a file-private URL string that code outside this file cannot reach.
 */
@file:JvmName("HandleEbtClientTokenizeCardKt")

package com.android.safeway.andwallet.network

private val URL = "https://test.paysecure.acculynk.net/ClientTokenizeCard"
