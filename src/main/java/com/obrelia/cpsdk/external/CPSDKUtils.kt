/*
 * Public helpers that turn an activity result into a CPSDKResult, flatten any object into a string
 * map by a JSON round trip, and read boolean feature flags from a CPConfiguration. Result parsing
 * uses the Gson registered in Koin and falls back to buildGson when no Koin application exists.
 */
@file:JvmName("CPSDKUtils")

package com.obrelia.cpsdk.external

import android.content.Intent

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.sdk.parseOnActivityResultInternal
import com.obrelia.sdk.di.KoinContext
import com.obrelia.sdk.singleton.buildGson
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

fun parseOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?): CPSDKResult? {
    return parseOnActivityResultInternal(requestCode, resultCode, data)?.let {
        val gson = KoinContext.koinApplication?.koin?.get<Gson>() ?: buildGson()
        var response: CPSDKResponse? = null
        var isResponseParseFailed = false
        if (it.result != null) {
            try {
                // A failed parse leaves response null and only raises the flag, so the caller
                // still gets a result object.
                response = gson.fromJson<CPSDKResponse>(it.result.toString())
            } catch (e : Exception) {
                isResponseParseFailed = true
            }

        }
        val error = it.error?.let {
            // Matches by enum constant name; a code with no same-named CPSDKErrorCode becomes
            // UNKNOWN.
            val errorCode = CPSDKErrorCode.values().find { errorCode ->
                it.code.name == errorCode.name
            } ?: CPSDKErrorCode.UNKNOWN
            CPSDKError(errorCode, it.message)
        }
        // An unparsable result without an error is reported as an unknown error carrying the raw result
        val cpsdkError = if (isResponseParseFailed && it.result != null && error == null) CPSDKError(
            code = CPSDKErrorCode.UNKNOWN,
            message = it.result.toString()
        ) else error
        CPSDKResult(
            result = response,
            error = cpsdkError
        )
    }
}

fun convertToDataMap(any: Any?): Map<String, String> {
    // Serialises to JSON and reads it back as a string map; null input yields an empty mutable
    // map.
    return any?.let {
        val gson: Gson = buildGson()
        gson.fromJson<Map<String, String>>(
            gson.toJson(it)
        )
    } ?: mutableMapOf()
}

fun CPConfiguration.isFeatureEnabled(featureKey : String, defaultValue: Boolean? = false): Boolean {
    // The default applies only when configurableFeatures is null; with a map present, a missing
    // key or a non-true value gives false, so default true with a missing key still returns false.
    return configurableFeatures?.run {
        containsKey(featureKey) && this[featureKey] == true
    } ?: defaultValue ?: false
}
