/*
 * Lazily creates one file-private SingleLiveEvent that carries a Boolean.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

private val actionSubsForAllSubCtaEvent by lazy { SingleLiveEvent<Boolean>() }
