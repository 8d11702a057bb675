/*
 * Takes a tag and a message and writes them to Android's debug log.
 */
package com.obdaria.core.analytics.audit

import android.util.Log

private data object DebugLogger : Function2<String, String, Unit> {
    override fun invoke(tg: String, mg: String) { Log.d(tg, mg) }
}
