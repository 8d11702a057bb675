package com.dornerel.mcommerce.android.util

import android.content.Context

/**
 * The application-wide configuration the repositories reach without a screen: the application
 * context, the one Settings holds.
 */
class ApplicationConfig private constructor() {

    val securedContext: Context?
        get() = Settings.GetSingltone().appContext

    companion object {
        private val instance = ApplicationConfig()

        @JvmStatic
        fun getInstance(): ApplicationConfig = instance
    }
}
