package com.gg.uma.feature.orderdetail.viewmodel

/**
 * Told when the proof of delivery image has finished loading: true when it loaded, false when it
 * failed.
 */
interface ImageLoadedListener {
    fun imageLoaded(sendImpressions: Boolean)
}
