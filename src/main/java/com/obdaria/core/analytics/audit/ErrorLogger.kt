/*
 * Takes a tag and a message and writes them to Android's error log.
 */
package com.obdaria.core.analytics.audit

import android.util.Log

private data object ErrorLogger : Function2<String, String, Unit> {
    override fun invoke(tg: String, mg: String) { Log.e(tg, mg) }
}
