package com.gg.uma.feature.marketplace.viewmodel

/**
 * File-private, so other files in this package declare their own TAG.
 */
private const val TAG = "MkpSellerLandingV2ViewModel"
