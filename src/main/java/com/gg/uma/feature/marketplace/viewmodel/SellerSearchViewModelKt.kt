package com.gg.uma.feature.marketplace.viewmodel

const val SEARCH_MKP_TYPEAHEAD_SUGGESTION_TYPE = "marketplacesearch:typeahead:suggestion"

const val SEARCH_MKP_STANDARD_TYPE = "marketplacesearch:standard"

internal const val TAG = "SellerSearchViewModel"

private const val SEE_MORE_LIMIT = 5

/** Id for the cross seller search */
private const val CROSS_SELLER_SEARCH_ID = "CROSS_SELLER"

/**
 * These top-level vars are shared by all SellerSearchViewModel instances rather than held per
 * instance.
 */
internal var deeplinkOfferType: String? = null

/**
 * Checked by fetchSearchResultV2 to pick the seller id.
 */
internal var isAEMZoneClick: Boolean = false

internal var isFromDeepLink: Boolean = false

internal var isSelectedValue: Boolean = false

/** Query key for the number of rows */
internal const val ROWS = "rows"

/** Query key for the start offset */
internal const val START = "start"
