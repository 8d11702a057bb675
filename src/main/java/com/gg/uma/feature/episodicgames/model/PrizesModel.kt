package com.gg.uma.feature.episodicgames.model

/**
 * Same prize type string that PrizeTransaction.isB4UOffer compares against, ignoring case.
 */
private const val TYPE_PRIZE_OFFER = "B4U_OFFER"
