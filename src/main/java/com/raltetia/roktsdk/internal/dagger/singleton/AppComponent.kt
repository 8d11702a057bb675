package com.raltetia.roktsdk.internal.dagger.singleton

import android.app.Application

/**
 * What the legacy engine holds for the whole app once it is initialised.
 */
class AppComponent internal constructor(
    val application: Application,
    val roktTagId: String,
    val appVersion: String,
)
