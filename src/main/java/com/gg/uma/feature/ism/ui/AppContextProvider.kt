/*
 * Zero-argument function that returns the application context held by the Settings singleton on
 * each call.
 */
package com.gg.uma.feature.ism.ui

import android.content.Context
import com.dornerel.mcommerce.android.util.Settings

object AppContextProvider : Function0<Context> {
    override fun invoke(): Context {
        return Settings.GetSingltone().appContext
    }
}
