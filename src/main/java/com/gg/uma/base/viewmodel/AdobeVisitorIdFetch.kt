/*
 * Suspends until Adobe's getVisitorId supplies a non-null visitor id; a null reply leaves the
 * caller suspended until it is cancelled.
 */
package com.gg.uma.base.viewmodel

import com.obdaria.core.analytics.analytics.getVisitorId
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun BaseViewModel.fetchAdobeVisitorId(): String =
    suspendCancellableCoroutine { cont ->
        getVisitorId(AdobeVisitorIdCallback(cont))
    }
