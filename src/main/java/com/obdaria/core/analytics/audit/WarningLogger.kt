/*
 * Takes a tag and a message and writes them to Android's warning log.
 */
package com.obdaria.core.analytics.audit

import android.util.Log

private data object WarningLogger : Function2<String, String, Unit> {
    override fun invoke(tg: String, mg: String) { Log.w(tg, mg) }
}
