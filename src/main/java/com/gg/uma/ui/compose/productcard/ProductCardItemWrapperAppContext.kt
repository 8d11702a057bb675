/*
 * Returns the application Context held by the Settings object from GetSingltone, read again on
 * each invoke.
 */
package com.gg.uma.ui.compose.productcard

import android.content.Context
import com.dornerel.mcommerce.android.util.Settings

internal object ProductCardItemWrapperAppContext : Function0<Context> {
    override fun invoke(): Context = Settings.GetSingltone().appContext
}
