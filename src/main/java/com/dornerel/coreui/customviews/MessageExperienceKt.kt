/*
 * Maps each query parameter name of a URL string, lowercased with Locale.US, to its value.
 */
@file:JvmName("MessageExperienceKt")

package com.dornerel.coreui.customviews

import android.net.Uri
import java.util.Locale

fun String.getParametersFromUrl(): Map<String, String> =
    Uri.parse(this).let { uri -> uri.queryParameterNames.associate { k -> k.lowercase(Locale.US) to uri.getQueryParameter(k)!! } }
