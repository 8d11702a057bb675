/*
 * Lazily builds one file-private OfferRepository on first access.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.dornerel.mcommerce.android.repository.OfferRepository

private val offerRepositoryProvider by lazy { OfferRepository() }
