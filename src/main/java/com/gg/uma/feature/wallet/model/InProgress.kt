/*
 * A rewards-and-deals UI state that carries only whether to show a spinner.
 */
package com.gg.uma.feature.wallet.model

data class InProgress(val showSpinner:Boolean):MyGroceryRewardsAndDealsUiModel
