/*
 * Pairs a pay-card flag with an optional club card string and description.
 */
package com.gg.uma.feature.wallet.model

data class WalletCardsModel(val hasPayCard: Boolean,
                            val clubCard: String?, val loyaltyCardContentDescription: String? = null)
