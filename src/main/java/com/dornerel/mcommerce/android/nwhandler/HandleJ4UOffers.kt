package com.dornerel.mcommerce.android.nwhandler

private const val DEALS_CHUNK_SIZE = 500
private const val INCLUDE_REDEEMED_BONUS_OFFERS = "includeRedeemedBonusOffers"
/**
 * The default version value is 1.2; NDO offer requests use 2.1.
 */
private const val X_SWY_VERSION = "x-swy_version"
private const val X_SWY_VERSION_VALUE = "1.2"
private const val X_SWY_VERSION_VALUE_NDO_OFFERS = "2.1"
