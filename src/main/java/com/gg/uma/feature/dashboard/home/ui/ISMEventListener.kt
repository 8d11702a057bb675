/*
 * Declares a single callback, endISM, for implementers of this listener.
 */
package com.gg.uma.feature.dashboard.home.ui

interface ISMEventListener {
    fun endISM()
}
